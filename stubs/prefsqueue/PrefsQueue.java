// Stand-in for Firebase Messaging's SharedPreferencesQueue (firebase-messaging is not served): the
// queue, its preferences, key and separator.
package prefsqueue;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PrefsQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
