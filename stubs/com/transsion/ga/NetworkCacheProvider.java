// Stand-in for Lottie's network-cache provider as the project's code holds it (it reads the
// application context that the provider keeps).
package com.transsion.ga;

import android.content.Context;

public class NetworkCacheProvider {
    public final Context context;

    public NetworkCacheProvider(Context context) {
        this.context = context;
    }
}
