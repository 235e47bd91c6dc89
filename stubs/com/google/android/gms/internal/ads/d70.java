// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a listener that takes an ad error.
package com.google.android.gms.internal.ads;

public interface d70 {
    void i(Object error);
}
