package athena;

import android.net.Uri;
import android.util.Log;

import app.core2.AppContextHolder;
import app.core2.AppUtils;
import app.tracking.TrackConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/** The SDK's file helpers and its HTTP exchanges with the tracking server. */
public final class ConfigFetcher {
    private static final int TIMEOUT_MS = 15000;

    private ConfigFetcher() {
    }

    /**
     * Adds the files of dir to out; with a filter, only those of that app id ("f_<id>-..." and
     * "r_<id>-...").
     */
    public static void listFiles(String dir, ArrayList out, String filter) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && (filter == null || file.getName().startsWith("_" + filter + "-", 1))) {
                out.add(file);
            }
        }
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /** Deletes dir with all it holds. */
    public static void deleteDir(String dir) {
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        new File(dir).delete();
    }

    /**
     * Fetches the config of the app (type "" = the global config) from the config host. It is
     * changed when its "ver" is newer than version, the one held.
     */
    public static TaskResult fetch(String appId, String type, long version) {
        String url = Uri.parse(TrackConfig.getBaseUrl(false) + TrackConfig.gatewayUrl).buildUpon()
                .appendQueryParameter("appid", appId)
                .appendQueryParameter("type", type)
                .appendQueryParameter("ver", String.valueOf(version))
                .build().toString();
        try {
            String content = new String(request(url, null, null), StandardCharsets.UTF_8);
            if (new JSONObject(content).optLong("ver") > version) {
                return new TaskResult(TaskResult.CHANGED, content);
            }
            return new TaskResult(TaskResult.UNCHANGED, null);
        } catch (Exception e) {
            Athena.logger.error("fetch " + url + ": " + Log.getStackTraceString(e));
            return new TaskResult(TaskResult.FAILED, null);
        }
    }

    /**
     * GET, or POST of body; gives the answer's bytes, and throws for a status other than 200. In
     * the debug test mode, test hosts are taken without a certificate host check.
     */
    static byte[] request(String url, byte[] body, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection instanceof HttpsURLConnection) {
                boolean testMode = AppUtils.getDebugTestMode(AppContextHolder.getContext());
                ((HttpsURLConnection) connection).setHostnameVerifier(new TestAwareHostnameVerifier(testMode ? 2 : 1));
            }
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
