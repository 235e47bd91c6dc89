package app.tracking;

import org.json.JSONObject;

/**
 * Where uploads go: per-app base URLs (app id to URL), the default base URL, and the time the
 * setting was made. Empty, uploads go to TrackConfig.getBaseUrl(true).
 */
public final class ServerConfig {
    public JSONObject appUrls;
    public String defaultUrl;
    public long stamp;
}
