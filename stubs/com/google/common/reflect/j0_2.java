// Stand-in for androidx.core's pre-API-25 input-content holder (private in InputContentInfoCompat),
// under the R8 name it got: content uri, description, link uri.
package com.google.common.reflect;

import android.content.ClipDescription;
import android.net.Uri;

public final class j0_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public j0_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
