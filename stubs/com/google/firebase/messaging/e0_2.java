// Stand-in for Firebase Messaging's service bind request (R8 name; firebase-messaging is not
// served): the intent (a) and its completion (a()).
package com.google.firebase.messaging;

import android.content.Intent;

public class e0_2 {
    public Intent a;

    public void a() {
    }
}
