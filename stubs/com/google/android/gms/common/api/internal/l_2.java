// Stand-in for a Google API client internal under its R8 name (the member is internal to
// play-services-base): n() takes a connection failure and keeps it.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class l_2 {
    public volatile ConnectionResult lastFailure;

    public void n(ConnectionResult connectionResult) {
        lastFailure = connectionResult;
    }
}
