// Stand-in for CardView's delegate (package-private in cardview) under the project's name: the
// card, its background and the shadow padding it gets.
package card;

import android.graphics.drawable.Drawable;
import android.view.View;

public class FieldDescriptorBuilder {
    public Drawable background;
    public View cardView;

    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
