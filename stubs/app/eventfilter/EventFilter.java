// Stand-in for the event checks of Firebase's analytics connector (firebase-analytics is not
// served), under the project's name: blocked origins and plain limits on names and parameters.
package app.eventfilter;

import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventFilter {
    public static final int MAX_NAME_LENGTH = 40;
    public static final Set<String> blockedOrigins = new CopyOnWriteArraySet<>();

    private EventFilter() {
    }

    /** Every parameter needs a non-empty name of at most 40 characters. */
    public static boolean isValidParams(Bundle params, String name) {
        if (params == null) {
            return true;
        }
        for (String key : params.keySet()) {
            if (!isValidName(key)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidEvent(String origin, Bundle params, String name) {
        return isValidName(name);
    }

    private static boolean isValidName(String name) {
        return name != null && !name.isEmpty() && name.length() <= MAX_NAME_LENGTH;
    }
}
