// Stand-in for androidx.core's ContentInfoCompat.Compat (private in androidx.core) under its R8 name:
// the clip (a), the flags (e), the wrapped ContentInfo (f) and the source.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface h_2 {
    ClipData a();

    int e();

    ContentInfo f();

    int getSource();
}
