// Stand-in for Firebase Messaging's EnhancedIntentService (firebase-messaging is not served): the
// intent flags it reads (f) and the end of an intent's work (a).
package com.google.firebase.messaging;

import android.content.Intent;

public abstract class EnhancedIntentService {
    public static int f;

    public void a(Intent intent) {
    }
}
