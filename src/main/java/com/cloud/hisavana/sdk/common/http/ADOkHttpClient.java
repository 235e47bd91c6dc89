/*
 * Builds one OkHttpClient with 20-second connect, read and write timeouts and a 10 MB response
 * cache in the app's external cache directory, and shares it through a holder-class singleton. The
 * holder's INSTANCE is created on the first getInstance call, when the JVM initializes
 * SingletonInstance.
 */
package com.cloud.hisavana.sdk.common.http;

import android.util.Log;

import app.core2.AppContextHolder;

import com.cloud.hisavana.sdk.common.AdLogger;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ADOkHttpClient {

    private final int OK_HTTP_TIMEOUT = 20;

    /**
     * 缓存最大 10 mb
     */
    private final long CACHE_MAX_SIZE = 10 * 1024 * 1024;

    public static class SingletonInstance {
        private static final ADOkHttpClient INSTANCE = new ADOkHttpClient();

        private SingletonInstance() {}
    }

    private OkHttpClient okHttpClient;

    /**
     * If any step throws, the exception is only logged. A failed reflective call leaves
     * okHttpClient null, while a failure in the builder, such as getExternalCacheDir returning
     * null, leaves the plain default client without these settings.
     */
    private ADOkHttpClient() {
        try {
            Constructor<OkHttpClient> constructor = OkHttpClient.class.getDeclaredConstructor();
            okHttpClient = constructor.newInstance();
            okHttpClient = okHttpClient.newBuilder()
                    .connectTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
                    .cache(new Cache(new File(AppContextHolder.getContext().getExternalCacheDir().getAbsolutePath()), CACHE_MAX_SIZE))
                    .writeTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        } catch (Exception e) {
            // 反射创建实例失败
            AdLogger.getInstance().e("ssp_img", "ADOkHttpClient --> 反射创建OkHttpClient 失败 --> " + Log.getStackTraceString(e));
        }
    }

    public static synchronized ADOkHttpClient getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
