// Stand-in for Firebase Messaging's broadcast processor (R8 name; firebase-messaging is not served):
// its lock (c) and the bind to the messaging service (a), which here finds no service (result 404).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class i_2 {
    public static final Object c = new Object();

    public static Task a(Context context, Intent intent) {
        return Tasks.forResult(404);
    }
}
