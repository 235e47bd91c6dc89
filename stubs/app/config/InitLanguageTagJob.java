// Stand-in for Firebase Remote Config's storage client (firebase-config is not served): one config
// container kept as JSON in an app-private file. app.cache.CacheLoadTask (kind 1) reads it,
// holding this object's monitor, as write does.
package app.config;

import android.content.Context;

import org.json.JSONException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class InitLanguageTagJob {
    public final Context context;
    public final String fileName;

    public InitLanguageTagJob(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized Void write(ConfigContainer container) throws IOException, JSONException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(container.toJson().toString().getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }
}
