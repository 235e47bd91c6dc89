// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): one extractor that the factories create.
package com.google.android.gms.internal.ads;

public final class q1_2 implements hl1 {
}
