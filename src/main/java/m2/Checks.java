package m2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.AppContextHolder;

/**
 * A preferences file of the ad SDK (read through the current app context); getInstance() is the
 * SDK's main one.
 */
public final class Checks {
    private final SharedPreferences prefs;

    public Checks(String name) {
        prefs = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Checks getInstance() {
        return new Checks("hisavana_sdk");
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
