// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): one media extractor that retrofit2.a_2 creates.
package com.google.android.gms.internal.ads;

public final class pa_2 implements u9_2 {
}
