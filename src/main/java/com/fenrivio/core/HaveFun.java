/*
 * Holds an application context plus a key and a secret string, and keeps one process-wide copy in
 * a volatile static field. Companion.initialization must run before Companion.instance, which
 * otherwise throws NullPointerException. initialization is synchronized, so concurrent first calls
 * create only one object, and the arguments of every later call are discarded even when they
 * differ.
 */
package com.fenrivio.core;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class HaveFun {
    private final Context applicationContext;
    /**
     * Shared instance. It is written only inside the synchronized initialization and is volatile,
     * so instance(), which reads it without a lock, sees a fully constructed object.
     */
    private static volatile HaveFun haveFun;
    private final String key;
    private final String secret;

    public static final Companion Companion = new Companion();

    public HaveFun(Context applicationContext, String key, String secret) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(secret, "secret");
        this.applicationContext = applicationContext;
        this.key = key;
        this.secret = secret;
    }

    public final Context getApplicationContext() {
        return this.applicationContext;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getSecret() {
        return this.secret;
    }

    public static final class Companion {
        @Keep
        public final HaveFun instance() {
            // Reads the field once into a local, so the null check and the return see the same
            // value.
            HaveFun haveFun = HaveFun.haveFun;
            if (haveFun == null) {
                throw new NullPointerException("haveFun is null.Please call the initialization function first.");
            }
            return haveFun;
        }

        // Creates the shared instance on first call; later calls return the existing one.
        @Keep
        public final synchronized HaveFun initialization(Context applicationContext, String key, String secret) {
            HaveFun haveFun;

            Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(secret, "secret");
            haveFun = HaveFun.haveFun;
            if (haveFun == null) {
                haveFun = new HaveFun(applicationContext, key, secret);
                HaveFun.haveFun = haveFun;
            }
            return haveFun;
        }
    }
}
