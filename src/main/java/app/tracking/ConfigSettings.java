package app.tracking;

/**
 * The settings of one event id from the app config (ConfigUpdateRunnable); the defaults are the
 * ones it applies for a missing key. rate, grayMin and grayMax are the config's ur, gmin and gmax.
 */
public final class ConfigSettings {
    public long cvMillis;
    public int grayMin;
    public int grayMax = 100;
    public int num;
    public long sMillis = 10 * 60000L;
    public int iw;
    public int rate = 100;
    public long frqMillis;
    public int stats;
    public int pr;
}
