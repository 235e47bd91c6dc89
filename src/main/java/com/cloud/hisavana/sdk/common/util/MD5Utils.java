/*
 * Hashes text into a 32-character MD5 hex string.
 */
package com.cloud.hisavana.sdk.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {
    private MD5Utils() {
    }

    /** The MD5 of the text's UTF-8 bytes in lower-case hex ("" for null). */
    public static String toMd5(String text) {
        if (text == null) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // The mask maps the signed byte to 0..255, so that byte -1 prints as "ff" and not
                // as "ffffffff". %02x keeps a leading zero, so 10 prints as "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard MessageDigest algorithm, so this branch is not expected to run. It
            // is rethrown unchecked so that callers need no handler.
            throw new IllegalStateException(e);
        }
    }
}
