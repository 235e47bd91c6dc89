// Stand-in for a Google Mobile Ads internal marker interface under its R8 name.
package com.google.android.gms.internal.ads;

public interface oh1 {
}
