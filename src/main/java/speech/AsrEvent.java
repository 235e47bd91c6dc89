package speech;

/**
 * A speech recognizer event (ready, busy, end of speech, error).
 */
public abstract class AsrEvent {
}
