// Stand-in for the Firebase installations registration step (R8 name; private in the served
// firebase-installations): its lock (m) and the refresh call (b). No job reaches it.
package com.google.firebase.installations;

public class a_2 {
    public static final Object m = new Object();

    public void b(boolean forceRefresh) {
    }
}
