// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the extractor type those factories return.
package com.google.android.gms.internal.ads;

public interface hl1 {
}
