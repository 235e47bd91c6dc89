/*
 * Lazily builds one shared ResponseTools, backed by a NetworkCacheProvider over the application
 * context, using double-checked locking on a volatile field. It also keeps a reference counter
 * that release decrements without going below zero.
 */
package app.core2;

import android.content.Context;

import com.airbnb.lottie.network.NetworkFetcher;
import app.net.ResponseTools;

public abstract class GaInstanceHolder {
    public static volatile NetworkFetcher sharedClient;
    public static int refCount;
    public static volatile ResponseTools instance;

    public static void release() {
        int i = refCount;
        if (i > 0) {
            refCount = i - 1;
        }
    }

    public static ResponseTools getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        ResponseTools responseTools = instance;
        if (responseTools == null) {
            // The second read inside the lock stops two threads that both saw null from each
            // creating an instance. Later calls reuse the first instance whatever Context they
            // pass.
            synchronized (ResponseTools.class) {
                responseTools = instance;
                if (responseTools == null) {
                    ResponseTools responseTools2 = new ResponseTools(new com.transsion.ga.NetworkCacheProvider(applicationContext), 0);
                    instance = responseTools2;
                    responseTools = responseTools2;
                }
            }
        }
        return responseTools;
    }
}
