/*
 * Turns an ad image URL into a cache path on the calling thread. A background task then either
 * finds the file there or downloads it. The outcome is reported to a DrawableResponseListener from
 * a second, posted task. download streams the HTTP body into a ".part" sibling file and renames it
 * into place, so the final path only ever holds a complete file. Every failure uses one error code
 * and differs only in its message text.
 */
package com.cloud.hisavana.sdk.common.http;

import com.cloud.hisavana.sdk.ad.load.AdResourceUtil;
import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.listener.DrawableResponseListener;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.sdk.commonutil.util.NetworkUtils;
import com.cloud.sdk.commonutil.util.RunnableTask;
import com.transsion.http.request.HttpMethod;

import app.core2.AppContextHolder;
import app.http.HttpConnection;
import app.http.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;

/**
 * Downloads ad images into the resource cache (AdResourceUtil; the offline part for offline ads).
 */
public final class DownLoadRequest {
    /**
     * Private so that the class is only used through its static methods.
     */
    private DownLoadRequest() {
    }

    /**
     * Answers on the main thread: success with LoadType.CACHE when the image was already there,
     * NET when it was downloaded now; an error (code 101) when it could not be had.
     */
    public static void downloadImage(final String url, final AdsDTO ad, int imageType, final DrawableResponseListener listener) {
        // A null ad counts as not offline. A null path makes the worker report "no image url"
        // without touching the network.
        final String path = AdResourceUtil.getCachedFilePath(url, ad != null && ad.isOfflineAd());
        NetworkUtils.execute(new RunnableTask() {
            @Override
            public void onRun() {
                final File file = path == null ? null : new File(path);
                // Starts as CACHE and becomes NET only when no file exists. An existing file is
                // therefore reported without any network use, however old it is.
                int status = Constants.LoadType.CACHE;
                String error = null;
                if (file == null) {
                    error = "no image url";
                } else if (!file.isFile()) {
                    status = Constants.LoadType.NET;
                    error = download(url, file);
                }
                // Final copies so that the posted task can capture the outcome computed above.
                final int downloadStatus = status;
                final String message = error;
                NetworkUtils.postTask(new RunnableTask() {
                    @Override
                    public void onRun() {
                        // A null message is the only success signal. Both the CACHE case and a
                        // finished download reach this branch.
                        if (message == null) {
                            listener.onRequestSuccess(downloadStatus, new AdImage(url, file));
                        } else {
                            listener.onRequestError(new TaErrorCode(Constants.DOWNLOAD_IMG_ERROR_CATCH_CODE, message));
                        }
                    }
                });
            }
        });
    }

    /** Null when the file was written (through a temporary file), else why not. */
    private static String download(String url, File file) {
        HttpConnection connection = new HttpConnection(new ImageRequest(AppContextHolder.getContext(), url, false,
                HttpMethod.GET, new LinkedHashMap(), AdManager.isDebug(), Constants.HTTP_TIME_OUT.TIMEOUT_IN_MILLIONS,
                Constants.HTTP_TIME_OUT.READ_TIMEOUT_IN_MILLIONS, null, true, true, false).build());
        // A partial download never sits at the final path, where isFile() would later mistake it
        // for a cached image. For example, a path ending in "/abc" is written first as
        // "/abc.part".
        File part = new File(file.getPath() + ".part");
        try {
            connection.connect();
            // Any status other than 200 fails, including other 2xx codes. The failure is returned
            // as, for example, "status 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "status " + connection.getResponseCode();
            }
            // The result of mkdirs is ignored. A missing directory shows up as an exception from
            // FileOutputStream, which the catch below turns into an error message.
            file.getParentFile().mkdirs();
            // Try-with-resources closes both streams before the rename, so the ".part" file is
            // complete when it is moved.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file) ? null : "cannot write " + file;
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null". A null return
            // would otherwise be read as success.
            return String.valueOf(e.getMessage());
        } finally {
            // Runs on every path, including the early return for a bad status.
            connection.disconnect();
        }
    }
}
