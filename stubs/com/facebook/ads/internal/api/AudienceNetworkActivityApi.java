// Stand-in for the Audience Network activity API (com.facebook.android:audience-network-sdk is not
// served): the activity calls that the SDK's implementation receives.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

public interface AudienceNetworkActivityApi {
    void finish(int resultCode);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    boolean onTouchEvent(MotionEvent motionEvent);
}
