package athena;

import android.content.Context;
import android.content.SharedPreferences;

import com.transsion.ga.PrefsUtils;

/** The SDK's small settings: the key flags, the generated AES key and the stored event params. */
public final class AthenaStorage {
    private static final String AES_KEY = "aes_key";
    private final SharedPreferences preferences;

    private AthenaStorage(Context context) {
        preferences = context.getSharedPreferences(PrefsUtils.getNamePrefix(context) + "_athena", Context.MODE_PRIVATE);
    }

    public static AthenaStorage getInstance(Context context) {
        return new AthenaStorage(context);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The AES key as hex, or "" before one is saved. */
    public String getAesKey() {
        return getString(AES_KEY);
    }

    public void saveAesKey(String keyHex) {
        preferences.edit().putString(AES_KEY, keyHex).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
