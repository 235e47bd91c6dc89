/*
 * Writes surrounding text and a selection into an EditorInfo's extras Bundle under the
 * EditorInfoCompat keys, creating the Bundle when it is missing. The text is stored as a
 * SpannableStringBuilder copy, or as null, and i and i2 go under the selection head and end keys.
 */
package app.core2;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class InputConnectionUtils {
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }
}
