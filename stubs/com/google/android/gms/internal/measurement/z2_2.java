// Stand-in for the measurement SDK's settings content query under its R8 name
// (play-services-measurement is not served): a = resolver, b = uri, i = the key and value columns.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class z2_2 {
    public static final String[] i = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public z2_2(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
