// Stand-in for the vendor Athena SDK's settings (not served): its source gives the header pair of
// the event file, first = the file format version.
package settings;

import android.util.Pair;

public final class SettingsManager {
    public static final int FILE_FORMAT_VERSION = 1;
    private static final SettingsManager INSTANCE = new SettingsManager();
    public final Source source = new Source();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static final class Source {
        private volatile Pair<Integer, String> headerPair = Pair.create(FILE_FORMAT_VERSION, "");

        public Pair<Integer, String> getHeaderPair() {
            return headerPair;
        }
    }
}
