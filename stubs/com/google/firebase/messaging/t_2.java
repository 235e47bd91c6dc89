// Stand-in for Firebase Messaging's request deduplicator (R8 name): the pending token requests by key.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class t_2 {
    public final Map b = new HashMap();
}
