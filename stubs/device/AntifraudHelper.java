// Stand-in for the vendor antifraud SDK (not served): this app has none, so no antifraud data is
// collected and the ad request goes without it.
package device;

public final class AntifraudHelper {
    private AntifraudHelper() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static String getAntifraudInfo() {
        return "";
    }
}
