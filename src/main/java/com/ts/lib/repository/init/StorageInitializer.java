package com.ts.lib.repository.init;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.z0_2;

import com.google.gson.Gson;
import com.ts.lib.repository.net.ApiService;

import common.UnitValue;
import converter.GsonConverterFactory;
import app.domain.DomainConfig;
import app.domain.DomainHolder;
import network.AuthInterceptor;
import network.NetworkHolder;
import startup.ComponentInitializer;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.b_2;
import retrofit2.c0_2;
import retrofit2.d_2;
import retrofit2.j_2;
import retrofit2.n_2;
import retrofit2.q0_2;
import retrofit2.w0_2;
import retrofit2.x0_2;

@Keep
public final class StorageInitializer implements ComponentInitializer {
    @Override
    public Object create(Context context) {
        initNetwork(context);
        return UnitValue.INSTANCE;
    }

    @Override
    public List<Class<? extends ComponentInitializer>> dependencies() {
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
        OkHttpClient.Builder callTimeout = new OkHttpClient.Builder().cache(NetworkHolder.cache).callTimeout(5L, TimeUnit.SECONDS);
        z0_2 authOwner = NetworkHolder.authOwner;
        OkHttpClient.Builder withAuth = callTimeout.addInterceptor(new AuthInterceptor(authOwner));
        boolean domainEnabled = DomainConfig.enabled;
        DomainConfig domainConfig = DomainHolder.instance;
        if (withAuth == null) {
            throw new NullPointerException("builder cannot be null");
        }
        // Interceptors run in the order added, so AuthInterceptor sees each request before the
        // domain interceptor does.
        OkHttpClient build = withAuth.addInterceptor(domainConfig.interceptor).build();

        // Inlined Retrofit setup: validate the base url, assemble the factories and create the service proxy
        q0_2 platform = q0_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get("https://api.lookup-service.example/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // A base URL ending in / has an empty last path segment; a bare host root gives [""]. Any
        // other base URL is rejected here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        converterFactories.add(new GsonConverterFactory(gson));
        Objects.requireNonNull(build, "client == null");
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        // No custom adapter factories are added. When platform.a is set, j_2.a goes ahead of the
        // default factory.
        n_2 defaultCallAdapterFactory = new n_2(callbackExecutor);
        int java8Types = platform.a ? 1 : 0;
        allCallAdapterFactories.addAll(java8Types != 0
                ? Arrays.asList(new d_2[]{j_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Sized exactly: b_2 first, then the Gson factory, then c0_2.a only when platform.a is
        // set.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + java8Types);
        allConverterFactories.add(new b_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(c0_2.a) : Collections.emptyList());
        x0_2 retrofit = new x0_2(build, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories));
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over ApiService and all its superinterfaces. Any interface with type
        // parameters stops startup with a message naming it.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When retrofit.f is set, every method goes through retrofit.b here, before any call is
        // made. Static methods are skipped, and so are default methods when platform.a is set.
        if (retrofit.f) {
            q0_2 currentPlatform = q0_2.c;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on the proxy is routed to w0_2.
        Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new w0_2(retrofit));
        // Each run replaces the client, cache and service; references taken earlier keep the old
        // ones.
        NetworkHolder.apiService = (ApiService) service;
    }
}
