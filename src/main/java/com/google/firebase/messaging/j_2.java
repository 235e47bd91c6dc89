package com.google.firebase.messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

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
