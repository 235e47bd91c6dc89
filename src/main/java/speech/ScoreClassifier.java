/*
 * Buckets a score: 1 for 0.91 to 1.0, 0 for 0.8 to 0.9, and -1 otherwise, so 0.905 and NaN both
 * give -1.
 */
package speech;

public abstract class ScoreClassifier
{
    static {
        final SpeechErrorNames companion = SpeechErrorNames.INSTANCE;
    }

    public static final int classifyScore(final double n) {
        SpeechErrorNames.INSTANCE.getClass();
        if (0.91 <= n && n <= 1.0) {
            return 1;
        }
        if (0.8 <= n && n <= 0.9) {
            return 0;
        }
        return -1;
    }
}
