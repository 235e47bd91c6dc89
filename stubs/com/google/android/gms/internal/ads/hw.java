// Stand-in for a Google Mobile Ads internal interface under its R8 name (play-services-ads is not
// served): a function of an x00 holder.
package com.google.android.gms.internal.ads;

public interface hw {
    Object c(x00 holder);
}
