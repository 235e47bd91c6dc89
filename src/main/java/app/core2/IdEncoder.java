package app.core2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The form in which the device info cache keeps an id read through the application context:
 * URL-safe Base64 of its UTF-8 bytes, unpadded.
 */
public final class IdEncoder {
    private IdEncoder() {
    }

    public static String encode(String id) {
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
