package com.ts.lib.repository.init;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.z0_2;
import androidx.startup.Initializer;

import com.google.gson.Gson;
import com.ts.lib.repository.net.ApiService;

import app.domain.DomainConfig;
import app.domain.DomainHolder;
import network.AuthInterceptor;
import network.NetworkHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public final class StorageInitializer implements Initializer<Object> {
    @Override
    public Object create(Context context) {
        initNetwork(context);
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }

    public void initNetwork(Context context) {
        Cache previousCache = NetworkHolder.cache;
        // If creating the cache throws, the stack trace is printed and NetworkHolder.cache keeps
        // its earlier value. The client is still built.
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && !cacheDir.exists()) {
                // The mkdirs result is ignored; a failure can only show up later through the
                // Cache.
                cacheDir.mkdirs();
            }
            // 10 MiB HTTP cache
            NetworkHolder.cache = cacheDir != null ? new Cache(cacheDir, 10485760L) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null cache turns off HTTP caching. The 5 s call timeout bounds the whole call, not a
        // single read.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(NetworkHolder.cache).callTimeout(5L, TimeUnit.SECONDS);
        z0_2 authOwner = NetworkHolder.authOwner;
        OkHttpClient.Builder withAuth = builder.addInterceptor(new AuthInterceptor(authOwner));
        boolean domainEnabled = DomainConfig.enabled;
        DomainConfig domainConfig = DomainHolder.instance;
        if (withAuth == null) {
            throw new NullPointerException("builder cannot be null");
        }
        // Interceptors run in the order added, so AuthInterceptor sees each request before the
        // domain interceptor does.
        OkHttpClient client = withAuth.addInterceptor(domainConfig.interceptor).build();

        // The base URL is a setting: the system property dictionary.host (e.g. a stand-in server on
        // this machine), else the service's own host.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("dictionary.host", "https://api.lookup-service.example/"));
        Gson gson = new Gson();
        // Retrofit.Builder checks the base URL (it must end in /), puts its built-in converters
        // ahead of the Gson factory and adds the platform's call adapters; create() rejects an
        // ApiService with type parameters and routes every call on the proxy to its service method.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build();
        // Each run replaces the client, cache and service; references taken earlier keep the old
        // ones.
        NetworkHolder.apiService = retrofit.create(ApiService.class);
    }
}
