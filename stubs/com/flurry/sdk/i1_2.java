// Stand-in for the Flurry SDK's R8-merged listener class (com.flurry.android is not served): kind 1
// is the remote-config listener that FirebaseFlurryDataReport registers; it activates a fetched
// config and logs the other outcomes.
package com.flurry.sdk;

import android.util.Log;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;

public final class i1_2 implements FlurryConfigListener {
    private final int kind;

    public i1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFetchSuccess() {
        FlurryConfig.getInstance().activateConfig();
    }

    @Override
    public void onFetchNoChange() {
        Log.d("FlurryConfig", "fetch " + kind + ": no change");
    }

    @Override
    public void onFetchError(boolean isRetrying) {
        Log.w("FlurryConfig", "fetch " + kind + " failed, retrying: " + isRetrying);
    }

    @Override
    public void onActivateComplete(boolean isCache) {
        Log.d("FlurryConfig", "activated " + kind + ", from cache: " + isCache);
    }
}
