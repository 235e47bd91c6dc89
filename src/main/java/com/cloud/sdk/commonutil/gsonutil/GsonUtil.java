package com.cloud.sdk.commonutil.gsonutil;

/**
 * Holds the error that json.JsonHelper.fromJson throws for text that is not the JSON of the type.
 */
public final class GsonUtil {
    private GsonUtil() {
    }

    public static class GsonParseException extends RuntimeException {
        public GsonParseException(Throwable cause) {
            super(cause);
        }
    }
}
