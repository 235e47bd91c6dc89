package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences and its context; the application hands its context over at start.
 */
public final class PreferencesProvider {
    private static Context appContext;

    private PreferencesProvider() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Null until the application has started.
     */
    public static SharedPreferences getPreferences() {
        Context context = appContext;
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Whether the speech-language list kept at start (LoadSpeechLanguagesLambda) holds the code.
     */
    public static boolean isLanguageSupported(String languageCode) {
        SharedPreferences preferences = getPreferences();
        return preferences != null && preferences
                .getStringSet("_key_speech_languages", java.util.Collections.emptySet()).contains(languageCode);
    }
}
