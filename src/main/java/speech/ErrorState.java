/*
 * Singleton AsrEvent subtype; INSTANCE is created once when the class loads.
 */
package speech;

public final class ErrorState extends AsrEvent
{
    public static final ErrorState INSTANCE;

    static {
        INSTANCE = new ErrorState();
    }
}
