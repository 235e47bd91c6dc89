package common;

/** Config types: the global config; app configs use their app's numeric id (greater than 0). */
public final class ConfigTypes {
    public static final int GLOBAL = 0;

    private ConfigTypes() {
    }
}
