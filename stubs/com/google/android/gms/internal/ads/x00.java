// Stand-in for a Google Mobile Ads internal holder type under its R8 name.
package com.google.android.gms.internal.ads;

public class x00 {
}
