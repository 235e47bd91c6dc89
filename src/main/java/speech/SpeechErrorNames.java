/*
 * Turns an integer error code into a fixed ERROR_ name, or into the code's decimal text when no
 * name is assigned; INSTANCE is a shared object with no fields.
 */
package speech;

public final class SpeechErrorNames
{
    public static final SpeechErrorNames INSTANCE;

    static {
        INSTANCE = new SpeechErrorNames();
    }

    /**
     * Codes 1 through 14 each get a distinct name; any other code, such as 0, 15 or -1, returns
     * String.valueOf(i), so the result is never null.
     */
    public static final String describeError(final int i) {
        final String s = "ERROR_AUDIO";
        final String s2 = "ERROR_SERVER";
        final String s3 = "ERROR_CLIENT";
        final String s4 = "ERROR_RECOGNIZER_BUSY";
        String str = null;
        Label_0120: {
            // Code 1 skips both the check for 2 and the switch, so it falls through to the
            // ERROR_NETWORK_TIMEOUT assignment at the end of the labeled block.
            if (i != 1) {
                if (i == 2) {
                    str = "ERROR_NETWORK";
                    break Label_0120;
                }
                // Codes 3 to 14 are matched here; 3, 4, 5 and 8 take their names from the locals
                // declared at the top.
                switch (i) {
                    default: {
                        str = String.valueOf(i);
                        break Label_0120;
                    }
                    case 14: {
                        str = "ERROR_CANNOT_CHECK_SUPPORT";
                        break Label_0120;
                    }
                    case 13: {
                        str = "ERROR_LANGUAGE_UNAVAILABLE";
                        break Label_0120;
                    }
                    case 12: {
                        str = "ERROR_LANGUAGE_NOT_SUPPORTED";
                        break Label_0120;
                    }
                    case 11: {
                        str = "ERROR_SERVER_DISCONNECTED";
                        break Label_0120;
                    }
                    case 10: {
                        str = "ERROR_TOO_MANY_REQUESTS";
                        break Label_0120;
                    }
                    case 9: {
                        str = "ERROR_INSUFFICIENT_PERMISSIONS";
                        break Label_0120;
                    }
                    case 8: {
                        str = s4;
                        break Label_0120;
                    }
                    case 7: {
                        str = "ERROR_NO_MATCH";
                        break Label_0120;
                    }
                    case 6: {
                        str = "ERROR_SPEECH_TIMEOUT";
                        break Label_0120;
                    }
                    case 5: {
                        str = s3;
                        break Label_0120;
                    }
                    case 4: {
                        str = s2;
                        break Label_0120;
                    }
                    case 3: {
                        str = s;
                        break Label_0120;
                    }
                }
            }
            // Reached only for code 1, because every other path breaks out of the labeled block
            // first.
            str = "ERROR_NETWORK_TIMEOUT";
        }
        return str;
    }
}
