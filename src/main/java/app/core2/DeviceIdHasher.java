package app.core2;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The form in which the ad networks know a test device: the MD5 of its id, 32 hex digits.
 */
public final class DeviceIdHasher {
    private DeviceIdHasher() {
    }

    public static String hash(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(deviceId.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
