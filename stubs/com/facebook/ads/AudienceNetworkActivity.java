// Stand-in for the Audience Network activity (com.facebook.android:audience-network-sdk is not
// served): its accessors run the plain Activity behaviour.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * Unlike the SDK activity, which hands its lifecycle calls to an internal activity API, this stub
 * overrides none, so each static helper reaches Activity's own method or a subclass override.
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity activity, Bundle bundle) {
        activity.onCreate(bundle);
    }

    public static void access$101(AudienceNetworkActivity activity) {
        activity.onStart();
    }

    public static void access$201(AudienceNetworkActivity activity) {
        activity.onPause();
    }

    public static void access$301(AudienceNetworkActivity activity) {
        activity.onResume();
    }

    public static void access$401(AudienceNetworkActivity activity) {
        activity.onStop();
    }

    public static void access$501(AudienceNetworkActivity activity, Bundle bundle) {
        activity.onSaveInstanceState(bundle);
    }

    public static void access$601(AudienceNetworkActivity activity) {
        activity.finish();
    }

    public static void access$701(AudienceNetworkActivity activity) {
        activity.onDestroy();
    }

    public static void access$801(AudienceNetworkActivity activity) {
        activity.onBackPressed();
    }

    public static void access$901(AudienceNetworkActivity activity, Configuration configuration) {
        activity.onConfigurationChanged(configuration);
    }

    public static boolean access$1001(AudienceNetworkActivity activity, MotionEvent event) {
        return activity.onTouchEvent(event);
    }

    public static void access$1101(AudienceNetworkActivity activity, int requestCode, int resultCode, Intent intent) {
        activity.onActivityResult(requestCode, resultCode, intent);
    }
}
