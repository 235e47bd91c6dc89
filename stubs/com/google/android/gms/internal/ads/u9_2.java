// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the media extractor type.
package com.google.android.gms.internal.ads;

public interface u9_2 {
}
