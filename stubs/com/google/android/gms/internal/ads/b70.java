// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the listener type jy0 takes.
package com.google.android.gms.internal.ads;

public interface b70 {
}
