/*
 * Serves per-seat config from a JSON copy in preferences and refreshes it from the server.
 * loadConfig answers from that copy or calls fetch. fetch posts the request and, on a code-0
 * answer, hands the data to save, which writes the JSON with a timestamp and downloads the offline
 * ads' images. refreshIfStale reads the same timestamp to decide whether to fetch without a
 * callback. Both fetch outcomes end in finish, which runs the waiting callback.
 */
package com.cloud.hisavana.sdk.net;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.AdPSServerRequest;
import com.cloud.hisavana.sdk.common.http.DownLoadRequest;
import com.cloud.hisavana.sdk.common.http.listener.CommonResponseListener;
import com.cloud.hisavana.sdk.common.http.listener.DrawableResponseListener;
import com.cloud.hisavana.sdk.ad.load.AdRequestBuilder;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

import java.util.List;

import json.JsonHelper;
import m2.Checks;

/**
 * The cloud-control config of the app's code seats: fetched from the ad server (CONFIG_API, the
 * body of AdRequestBuilder.buildConfigRequestBody) and kept in the SDK's preferences, so that a
 * load without a network still finds it. Fetching it also downloads the materials of the offline
 * ads it brings.
 */
public final class ConfigCodeSeatManager {
    /** A cached config older than this is fetched again on the next trigger. */
    static final long STALE_MILLIS = DateUtils.HOUR_IN_MILLIS;
    private static final ConfigCodeSeatManager INSTANCE = new ConfigCodeSeatManager();

    public interface ConfigCallback {
        /**
         * hasCacheNotNull is true whenever a stored seat list exists after the load, even when the
         * seat is missing, so null with true means the app has no such seat.
         */
        void onConfigLoaded(boolean hasCacheNotNull, ConfigCodeSeatDTO configCodeSeat);
    }

    /** The answer of CONFIG_API: code 0 and the seats. */
    static final class ConfigResponse {
        /**
         * Boxed so a missing code parses as null; fetch checks for null before comparing with 0,
         * which avoids an unboxing NullPointerException.
         */
        Integer code;
        Data data;

        static final class Data {
            List<ConfigCodeSeatDTO> codeSeats;
        }
    }

    private ConfigCodeSeatManager() {
    }

    public static ConfigCodeSeatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls back with the config of the seat (null: the app has no such seat) from the cache; with
     * no cache, or refresh, after fetching it. hasCacheNotNull is false when no config can be had.
     */
    public void loadConfig(final String codeSeatId, boolean refresh, final ConfigCallback callback) {
        NetStateManager.register();
        List<ConfigCodeSeatDTO> seats = cachedSeats();
        // A cached list wins unless refresh is set, and the callback then runs synchronously
        // inside loadConfig.
        if (seats != null && !refresh) {
            callback.onConfigLoaded(true, find(seats, codeSeatId));
            return;
        }
        fetch(new Runnable() {
            @Override
            public void run() {
                // The cache is re-read whether the fetch succeeded or not: a failed fetch with an
                // older copy still reports true with the old seat, and a first run without a
                // network reports false and null.
                List<ConfigCodeSeatDTO> seats = cachedSeats();
                callback.onConfigLoaded(seats != null, find(seats, codeSeatId));
            }
        });
    }

    /** Fetches the config again when the last fetch is older than an hour. */
    public void refreshIfStale() {
        // A missing timestamp reads as "0", so the first call always fetches; with last =
        // 1,000,000 a fetch happens only once now passes 4,600,000, since exactly one hour is not
        // more than STALE_MILLIS.
        long last = Long.parseLong(Checks.getInstance().getString(Constants.REQUEST_CONFIG_TIME, "0"));
        if (System.currentTimeMillis() - last > STALE_MILLIS) {
            fetch(null);
        }
    }

    private static ConfigCodeSeatDTO find(List<ConfigCodeSeatDTO> seats, String codeSeatId) {
        if (seats != null) {
            for (ConfigCodeSeatDTO seat : seats) {
                // Null entries are skipped and the first match wins if ids repeat;
                // TextUtils.equals also matches a null id against a null codeSeatId.
                if (seat != null && TextUtils.equals(seat.getCodeSeatId(), codeSeatId)) {
                    return seat;
                }
            }
        }
        return null;
    }

    private static List<ConfigCodeSeatDTO> cachedSeats() {
        String json = Checks.getInstance().getString(Constants.CONTENT_CLOUD_CONFIG, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // save stores only the Data part, so the text is parsed as ConfigResponse.Data rather than
        // as the full answer.
        ConfigResponse.Data data = (ConfigResponse.Data) JsonHelper.fromJson(ConfigResponse.Data.class, json);
        return data == null ? null : data.codeSeats;
    }

    private void fetch(final Runnable done) {
        new AdPSServerRequest()
                .setListener(new CommonResponseListener() {
                    @Override
                    public void onRequestSuccess(int responseCode, Object response) {
                        try {
                            ConfigResponse config = (ConfigResponse) JsonHelper.fromJson(ConfigResponse.class, (String) response);
                            // Only a code-0 answer with a seat list replaces the cache; any other
                            // answer keeps the old copy and timestamp, so the next stale check
                            // fetches again.
                            if (config != null && config.code != null && config.code == 0 && config.data != null
                                    && config.data.codeSeats != null) {
                                save(config.data);
                            }
                        } catch (RuntimeException e) {
                            // Parse and cast failures end here so that finish still runs below.
                            AdLogger.getInstance().e("ssp_config", "config answer is not readable: " + e);
                        }
                        finish(done);
                    }

                    @Override
                    public void onRequestError(TaErrorCode error) {
                        AdLogger.getInstance().d("ssp_config", "config request failed: " + error.getErrorMessage());
                        finish(done);
                    }
                })
                .setPostBody(new AdPSServerRequest.IAdPostBody() {
                    @Override
                    public String getPostBody() {
                        return AdRequestBuilder.buildConfigRequestBody();
                    }
                })
                .setDebug(AdManager.isDebug())
                .setUrl(NetworkEventDispatcher.getInstance().getHost() + Constants.HOST.CONFIG_API)
                .netRequestPreExecute();
    }

    private static void finish(Runnable done) {
        if (done != null) {
            done.run();
        }
    }

    private static void save(ConfigResponse.Data data) {
        Checks checks = Checks.getInstance();
        checks.putString(Constants.CONTENT_CLOUD_CONFIG, JsonHelper.toJson(data));
        // Stored as a decimal string because refreshIfStale reads it back with Long.parseLong.
        checks.putString(Constants.REQUEST_CONFIG_TIME, String.valueOf(System.currentTimeMillis()));
        for (ConfigCodeSeatDTO seat : data.codeSeats) {
            if (seat == null || seat.getOfflineAds() == null) {
                continue;
            }
            for (AdsDTO ad : seat.getOfflineAds()) {
                if (ad != null && !TextUtils.isEmpty(ad.getAdImgUrl())) {
                    // IMAGE_DISK_INCLUDED keeps the file on disk for showing the offline ad
                    // without a network; a failed download is only logged and does not undo the
                    // saved config.
                    DownLoadRequest.downloadImage(ad.getAdImgUrl(), ad, Constants.ImageLoadType.IMAGE_DISK_INCLUDED, new DrawableResponseListener() {
                        @Override
                        public void onRequestError(TaErrorCode error) {
                            AdLogger.getInstance().d("ssp_config", "offline material not downloaded: " + error.getErrorMessage());
                        }

                        @Override
                        public void onRequestSuccess(int downloadStatus, AdImage image) {
                        }
                    });
                }
            }
        }
    }
}
