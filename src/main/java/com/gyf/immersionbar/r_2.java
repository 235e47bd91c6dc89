/*
 * Each lifecycle callback runs the Fragment superclass step first and then passes the event to the
 * delegate in a, if one is set. onActivityCreated passes the current resource Configuration, and
 * onConfigurationChanged passes the new one.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Headless fragment that forwards lifecycle callbacks to an {@link ImmersionDelegate}.
 */
public final class r_2 extends Fragment {
    public ImmersionDelegate a;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (a != null) {
            a.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (a != null) {
            a.onResume();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (a != null) {
            a.onDestroy();
            // Clearing the field after onDestroy drops the reference, so any later callback finds
            // null and does nothing.
            a = null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (a != null) {
            a.onConfigurationChanged(newConfig);
        }
    }
}
