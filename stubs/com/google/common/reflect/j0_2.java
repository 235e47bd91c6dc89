// Stand-in for an R8-merged class that the shrinker placed under Guava's reflect package (no such
// class is in Guava): here the builder of an ML Kit inference log event, whose slots b, c and d
// hold the duration, the error code and the cold-call flag; and androidx.core's pre-API-25
// input-content holder (private in InputContentInfoCompat), whose slots hold the content uri, the
// description and the link uri.
package com.google.common.reflect;

import android.content.ClipDescription;
import android.net.Uri;

import com.google.android.gms.internal.ads.ta1;

public class j0_2 {
    public Object b;
    public Object c;
    public Object d;

    public j0_2(ta1 source) {
    }

    public j0_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.b = contentUri;
        this.c = description;
        this.d = linkUri;
    }
}
