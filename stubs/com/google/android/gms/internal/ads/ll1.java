// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): the extractor factory (by uri and headers) that retrofit2.a_2 and app.util.AppUtils implement.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public interface ll1 {
    hl1[] j(Uri uri, Map headers);
}
