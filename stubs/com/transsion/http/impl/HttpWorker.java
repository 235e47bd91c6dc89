// Stand-in for the vendor HTTP SDK's request worker (not served by any registry): the messages of
// its handler (app.dispatch.MessageDispatcher type 3) are handed to it.
package com.transsion.http.impl;

import android.os.Message;
import android.util.Log;

public class HttpWorker {
    public void onMessage(Message message) {
        Log.d("HttpWorker", "message " + message.what);
    }
}
