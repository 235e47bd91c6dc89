package signing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request for the x-tr-signature header.
 */
public final class RequestSigner {
    public static boolean enabled = true;

    /**
     * The SHA-256 of the URL and the body, in hex; "" while signing is off.
     */
    public static String sign(String url, String body) throws NoSuchAlgorithmException {
        if (!enabled) {
            return "";
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((url + "\n" + body).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
