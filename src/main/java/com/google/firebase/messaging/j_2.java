package com.google.firebase.messaging;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import analytics2.AppHolder;
import analytics2.InitialEventLogger;

/**
 * The app's activity lifecycle callbacks, registered at start by MultiTaskRunnable kind 18: each
 * activity created logs the start-up count events (InitialEventLogger).
 */
public final class j_2 implements Application.ActivityLifecycleCallbacks {
    public final AppHolder appHolder;

    public j_2(AppHolder appHolder) {
        this.appHolder = appHolder;
    }

    /**
     * The other role of this R8 name, FCM's lifecycle callbacks (ActionRunnable kind 11): an
     * activity opened from a notification logs the open.
     */
    public static void a(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && "1".equals(extras.getString("google.c.a.e"))) {
            Log.d("FirebaseMessaging", "notification opened: " + extras.getString("google.c.a.c_id"));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        new InitialEventLogger(appHolder, activity).logEvents();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
