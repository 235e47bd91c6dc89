// Stand-in for the vendor OneID device-id SDK's service connection (not served by any registry):
// the reply handler of app.dispatch.MessageDispatcher type 4 hands the reply to its callback and
// unbinds it.
package com.transsion.sdk.oneid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

public class OneIdServiceConnection implements ServiceConnection {
    public final Context context;
    public Handler.Callback callback;
    public IBinder remoteService;

    public OneIdServiceConnection(Context context, Handler.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        remoteService = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        remoteService = null;
    }
}
