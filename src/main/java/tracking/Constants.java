package tracking;

public final class Constants {
    /** The SDK's name. */
    public static final String NAME = "athena";

    private Constants() {
    }
}
