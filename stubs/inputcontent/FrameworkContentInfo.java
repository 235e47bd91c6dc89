// Stand-in for androidx.core's API 25 input-content holder (private in InputContentInfoCompat) under
// the project's name: the platform InputContentInfo.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class FrameworkContentInfo {
    public final InputContentInfo info;

    public FrameworkContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
