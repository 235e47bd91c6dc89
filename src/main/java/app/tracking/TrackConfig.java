/*
 * Process-wide static tracking configuration. parseConfig fills in host names, upload paths,
 * fallback strings, key material and per-event parameter JSON, taking them from a compact JSON
 * string and from AthenaStorage. getBaseUrl and getUploadUrl then build HTTPS URLs from those
 * hosts, choosing by environment and by a debug test mode. parseConfig has to run first; before
 * that the hosts and uploadUrlV3 are null and the URLs come out containing the text "null".
 */
package app.tracking;

import android.text.TextUtils;
import android.util.Log;

import athena.Athena;
import athena.AthenaStorage;

import app.core2.AppContextHolder;
import app.core2.AppUtils;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TrackConfig {
    public static String fallbackData;
    public static String onlineUrl;
    public static String fallbackConfig;
    /**
     * Any value other than "dev" or "test" selects the online hosts in getBaseUrl. The value must
     * not be null, because a switch on a null String throws NullPointerException.
     */
    public static String environment = "online";
    public static String sessionId = "";
    public static boolean enabled = true;
    public static byte[] secretKey;
    public static byte[] ivBytes;
    public static boolean initialized;
    public static String gatewayUrl;
    public static String uploadUrlV3;
    public static String fallbackEvent;
    public static String testUrl;
    public static String cdnHost;
    public static String devHost;
    public static byte[] aesKey;
    public static String userId = "";
    /**
     * These parameter objects start empty and are replaced only when storage holds a non-empty
     * JSON string for them.
     */
    public static JSONObject appLaunchParams = new JSONObject();
    public static JSONObject pageEnterParams = new JSONObject();
    public static JSONObject customTrackParams = new JSONObject();
    public static JSONObject appActiveParams = new JSONObject();
    public static JSONObject appHeartbeatParams = new JSONObject();
    public static String onlineCdnUrl;
    public static String testCdnUrl;
    public static String uploadUrl;

    public static String getUploadUrl() {
        return getBaseUrl(true) + uploadUrlV3;
    }

    public static String buildUrlWithVersion(String path) {
        // Appends the v3 upload path to whatever path the caller passes, without adding a scheme
        // or host.
        return path + uploadUrlV3;
    }

    // 根据环境获取基础域名
    public static String getBaseUrl(boolean isPrimary) {
        String host;
        // 先按环境设置域名
        switch (environment) {
            case "dev":
                // The dev environment has a single host, used for both primary and CDN requests.
                host = devHost;
                break;
            case "test":
                // 测试环境区分主域名和CDN
                host = isPrimary ? testUrl : testCdnUrl;
                break;
            default:
                // 生产环境区分主域名和CDN
                host = isPrimary ? onlineUrl : onlineCdnUrl;
                break;
        }

        try {
            // When debug test mode is on, it overrides the environment choice, dev included. If
            // reading the mode fails, the error is printed and the environment's host is kept.
            boolean debugTestMode = AppUtils.getDebugTestMode(AppContextHolder.getContext());
            if (debugTestMode){
                host = isPrimary ? testUrl : testCdnUrl;
            }
        }catch (Exception e){
         e.printStackTrace();
        }


        return "https://" + host;
    }

    public static void parseConfig(String appConfig) throws JSONException {
        // Null or empty input returns early and leaves every field unchanged. Any missing key
        // makes getString throw JSONException to the caller, and the fields assigned before that
        // point stay set.
        if (TextUtils.isEmpty(appConfig)) {
            return;
        }
        JSONObject json = new JSONObject(appConfig);
        devHost = json.getString("d");
        testUrl = json.getString("tu");
        testCdnUrl = json.getString("tc");
        onlineUrl = json.getString("ou");
        onlineCdnUrl = json.getString("oc");
        cdnHost = json.getString("c");
        // The gateway is the value of "g" with "v2" appended directly after it.
        gatewayUrl = json.getString("g") + "v2";
        uploadUrl = json.getString("u");
        // Every "v2" in the upload path becomes "v3", so a path such as "/api/v2/log" becomes
        // "/api/v3/log".
        uploadUrlV3 = uploadUrl.replace("v2","v3");
        fallbackConfig = json.getString("fc");
        fallbackData = json.getString("fd");
        fallbackEvent = json.getString("fe");
        // String.getBytes() encodes with the default charset.
        secretKey = json.getString("w").getBytes();
        ivBytes = json.getString("iv").getBytes();

        AthenaStorage storage = AthenaStorage.getInstance(AppContextHolder.getContext());
        try {
            // A stored athena_def of 0 selects a random AES key that is kept in storage as hex;
            // any other value uses the secretKey bytes from the config.
            int oldForbidGcm = storage.getInt("athena_def");
            if (oldForbidGcm == 0) {
                String keyHex = storage.getAesKey();
                if (TextUtils.isEmpty(keyHex)) {
                    // A 128-bit key is generated only when none is stored yet, and it is saved so
                    // that later runs reuse the same key.
                    KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                    keyGen.init(128);
                    // This local variable shadows the static secretKey, so the assignments to
                    // aesKey outside this block use the static field's bytes.
                    SecretKey secretKey = keyGen.generateKey();
                    keyHex = AppUtils.bytesToHex(secretKey.getEncoded());
                    storage.saveAesKey(keyHex);
                }
                aesKey = AppUtils.hexToBytes(keyHex);
            } else {
                aesKey = secretKey;
            }
        } catch (Exception e) {
            Athena.logger.error(Log.getStackTraceString(e));
            // A failure sets athena_def to 1, so later calls skip key generation and go straight
            // to secretKey.
            storage.putInt("athena_def", 1);
            aesKey = secretKey;
        }

        String customStr = storage.getString("custom_track_params");
        if (!TextUtils.isEmpty(customStr)) {
            // Invalid stored JSON here throws JSONException out of parseConfig. aesKey has already
            // been set by this point, and any parameter objects loaded before the failure keep
            // their new values.
            customTrackParams = new JSONObject(customStr);
        }
        String appActiveStr = storage.getString("app_active_params");
        if (!TextUtils.isEmpty(appActiveStr)) {
            appActiveParams = new JSONObject(appActiveStr);
        }
        String pageEnterStr = storage.getString("page_enter_params");
        if (!TextUtils.isEmpty(pageEnterStr)) {
            pageEnterParams = new JSONObject(pageEnterStr);
        }

        String appLaunchStr = storage.getString("app_launch_params");
        if (!TextUtils.isEmpty(appLaunchStr)) {
            appLaunchParams = new JSONObject(appLaunchStr);
        }
        String appHeartbeatStr = storage.getString("app_heartbeat_params");
        if (!TextUtils.isEmpty(appHeartbeatStr)) {
            appHeartbeatParams = new JSONObject(appHeartbeatStr);
        }
    }
}
