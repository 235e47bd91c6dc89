/*
 * Paint subclass that clamps alpha to 0..255 and ignores text locale changes. Its extra
 * constructors install a Porter-Duff transfer mode.
 */
package app.graphics;

import android.annotation.TargetApi;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaPaint extends Paint {
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    /**
     * Uses the default Paint flags, then sets the transfer mode.
     */
    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(PorterDuff.Mode mode, int flags) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int a) {
        // Example: setAlpha(300) stores 255 and setAlpha(-5) stores 0, on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            super.setAlpha(Math.max(0, Math.min(255, a)));
        } else {
            // Below API 30 the clamped alpha is written into the color directly
            setColor((getColor() & 0x00FFFFFF) | (Math.max(0, Math.min(255, a)) << 24));
        }
    }

    /**
     * The body is empty, so a locale list passed in is discarded and the paint keeps its current
     * locales.
     */
    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public final void setTextLocales(LocaleList locales) {

    }
}
