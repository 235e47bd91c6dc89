/*
 * Two AsrEvent instances, READY and BUSY, created once at class load; this class declares no
 * fields.
 */
package speech;

public final class ListeningState extends AsrEvent
{
    public static final ListeningState BUSY;
    public static final ListeningState READY;

    static {
        READY = new ListeningState();
        BUSY = new ListeningState();
    }
}
