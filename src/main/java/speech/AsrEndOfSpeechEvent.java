package speech;

/**
 * The recognizer heard the end of speech.
 */
public final class AsrEndOfSpeechEvent extends AsrEvent {
}
