package prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import app.core.VuidManager;

/**
 * The vuid module's preferences file "vuidSPUtils" (token, its time, the vuid); instances are kept
 * by name. prefs is null when the module has no application yet.
 */
public final class PrefsHelper {
    public static final HashMap<String, PrefsHelper> instances = new HashMap<>();
    public final SharedPreferences prefs;

    public PrefsHelper() {
        Application application = VuidManager.application;
        prefs = application == null ? null : application.getSharedPreferences("vuidSPUtils", Context.MODE_PRIVATE);
    }
}
