/*
 * Watches Android connectivity broadcasts on Android N and later and turns them into a "network
 * connected" event sent through NetworkEventDispatcher. register() installs one receiver, guarded
 * by the static field, and seeds the shared lastNetChangeTime that the receiver uses to drop
 * broadcasts arriving too close together.
 */
package com.cloud.hisavana.sdk.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.cloud.hisavana.sdk.common.AdLogger;

import app.core2.AppContextHolder;
import app.core2.DisplayMetricsHelper;

public class NetStateManager {
    private static BroadcastReceiver receiver;
    private static long lastNetChangeTime;

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static long setLastNetChangeTime(long lastNetChangeTime) {
        NetStateManager.lastNetChangeTime = lastNetChangeTime;
        return lastNetChangeTime;
    }


    public static void register(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if( receiver == null) {
                receiver = new NetChangeReceiver();
                AppContextHolder.getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                // Seeding the time here means the receiver ignores broadcasts in the first ten
                // seconds after registering: registered at t=0, a broadcast at t=4000 ms is
                // dropped.
                setLastNetChangeTime(System.currentTimeMillis());
                AdLogger.getInstance().d(
                        NetStateManager.class.getSimpleName(),
                        "register Network broadcast..."
                );
            }
        }
    }

    public static long getLastNetChangeTime(){
        return lastNetChangeTime;
    }

    public static final class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                AdLogger.getInstance().d(
                        NetStateManager.class.getSimpleName(),
                        "onReceive "
                );
                long time=System.currentTimeMillis();
                // ignore network changes within 10 seconds of the last one
                if( Math.abs(time - getLastNetChangeTime()) > 10000){
                    // The time is updated only when the network is available, so a disconnect
                    // broadcast does not restart the ten-second window.
                    if (DisplayMetricsHelper.isNetworkAvailable(AppContextHolder.getContext())) {
                        setLastNetChangeTime(time);
                        AdLogger.getInstance().d(
                                NetStateManager.class.getSimpleName(),
                                "receive Network connected..."
                        );
                        // on Network Connected
                        NetworkEventDispatcher.getInstance().dispatchEvent(2);
                    }
                }
            }
        }
    }

}
