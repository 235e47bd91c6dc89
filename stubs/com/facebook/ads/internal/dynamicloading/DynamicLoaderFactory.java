// Stand-in for the Audience Network SDK's dynamic loader factory (the SDK is not served): the
// message that a failed-init result carries.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static String createErrorMessage(Throwable error) {
        return "Audience Network SDK could not be loaded" + (error != null ? ": " + error : "");
    }
}
