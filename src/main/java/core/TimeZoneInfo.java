package core;

/**
 * The time zone name last sent in Accept-Timezone; "" or null until one is found.
 */
public final class TimeZoneInfo {
    public static String zoneStr;

    private TimeZoneInfo() {
    }
}
