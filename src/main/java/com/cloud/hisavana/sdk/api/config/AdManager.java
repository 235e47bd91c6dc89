package com.cloud.hisavana.sdk.api.config;

/**
 * The SDK's settings: the app id the ad platform knows the app by, debug mode (logs, toasts, web
 * debugging) and test requests (the server answers without billing).
 */
public final class AdManager {
    public static String AppId;
    public static boolean debug;
    public static boolean testRequest;

    private AdManager() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTestRequest() {
        return testRequest;
    }
}
