/*
 * Holds the paints, the path and three shades of one base color used to draw a shadow. The
 * constructor starts from black, a transparent clearing paint and dithered fill paints, and
 * setBaseColor recolors the shades and the edge paint together.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {


    public static final int[] SHADOW_COLORS = new int[3],
            SPOT_COLORS = new int[4];

    public static final float[] SHADOW_STOPS = new float[] { 0, 0.5f, 1f },
            SPOT_STOPS = new float[] { 0, 0, 0.5f, 1f };

    public final Path path = new Path();

    public int colorStart, colorMid, colorEnd;

    public final Paint clearPaint = new Paint(), edgePaint = new Paint(), cornerPaint, edgeShadowPaint;

    public ShadowPainter() {


        setBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        (cornerPaint = new Paint(Paint.DITHER_FLAG)).setStyle(Paint.Style.FILL);

        // Paint's copy constructor copies the dither flag and fill style once, so later changes to
        // cornerPaint do not reach this paint.
        edgeShadowPaint = new Paint(cornerPaint);

    }

    public final void setBaseColor(int baseColor) {

        // Keeps the base RGB and fades alpha from 68 to 20 to 0 out of 255; with black this gives
        // 0x44000000, 0x14000000 and fully transparent.
        this.colorStart = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 68);
        this.colorMid = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 20);
        this.colorEnd = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 0);

        edgePaint.setColor(colorStart);

    }
}
