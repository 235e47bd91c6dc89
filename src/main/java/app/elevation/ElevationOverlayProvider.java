package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;
import app.core2.AppUtils2;
import app.core2.CommonUtils;
import com.collo.translateapp.R;

/**
 * Reads the overlay theme values once at construction, so later theme changes need a new instance.
 */
public final class ElevationOverlayProvider {

  // Alpha (about 2% of 255) applied to the overlay accent color.
  public static final int ACCENT_ALPHA = (int) Math.round(2.0 * 2.55);

  public final boolean elevationOverlayEnabled;
  @ColorInt public final int overlayColor;
  @ColorInt public final int overlayAccentColor;
  @ColorInt public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayProvider(@NonNull Context context) {
    // Missing theme attributes fall back to false or Color.TRANSPARENT.
    boolean elevationOverlayEnabled =
        AppUtils2.resolveThemeBoolean(context, R.attr.elevationOverlayEnabled, false);
    @ColorInt
    int elevationOverlayColor =
        CommonUtils.getThemeColor(R.attr.elevationOverlayColor, context, Color.TRANSPARENT);
    @ColorInt
    int elevationOverlayAccentColor =
        CommonUtils.getThemeColor(R.attr.elevationOverlayAccentColor, context, Color.TRANSPARENT);
    @ColorInt int surfaceColor = CommonUtils.getThemeColor(R.attr.colorSurface, context, Color.TRANSPARENT);
    float displayDensity = context.getResources().getDisplayMetrics().density;

    this.elevationOverlayEnabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.overlayAccentColor = elevationOverlayAccentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * If {@link R.attr#elevationOverlayEnabled} is {@code true} for the theme, this
   * will return a composited color by blending the {@code backgroundColor} with a surface color
   * overlay the opacity of which corresponds to the given {@code elevation}.
   *
   * <p>If {@link R.attr#elevationOverlayEnabled} is not true, the unchanged {@code
   * backgroundColor} will be returned.
   */
  @ColorInt
  public int compositeOverlayIfNeeded(
      @ColorInt int backgroundColor, float elevation) {
    // Only backgrounds equal to the theme surface color, ignoring alpha, get the overlay. All
    // other colors pass through unchanged.
    if (elevationOverlayEnabled && isThemeSurfaceColor(backgroundColor)) {
      return compositeOverlay(backgroundColor, elevation);
    }
    return backgroundColor;
  }

  /**
   * Returns a composited color by blending the {@code backgroundColor} with a surface color overlay
   * the opacity of which corresponds to the given {@code elevation}.
   */
  @ColorInt
  public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
    // The background alpha is set aside and restored at the end, so the blend is computed on an
    // opaque color.
    int backgroundAlpha = Color.alpha(backgroundColor);
    int solidBackgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int withOverlayColor =
        CommonUtils.setColorAlpha(
            solidBackgroundColor, overlayAlphaFraction, overlayColor);
    // The accent tint is skipped at zero elevation and when no accent color is set.
    if (overlayAlphaFraction > 0 && overlayAccentColor != Color.TRANSPARENT) {
      withOverlayColor =
          ColorUtils.compositeColors(
              ColorUtils.setAlphaComponent(overlayAccentColor, ACCENT_ALPHA), withOverlayColor);
    }
    return ColorUtils.setAlphaComponent(withOverlayColor, backgroundAlpha);
  }

  private boolean isThemeSurfaceColor(@ColorInt int color) {
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }

  /**
   * Determines the opacity of the color used for the surface overlay for a given surface elevation.
   *
   * @param elevation The elevation the surface is drawn at, in pixels.
   */
  private float calculateOverlayAlphaFraction(float elevation) {
    // Zero or negative elevation, or a density that can't divide, gives no overlay.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0f;
    }
    float elevationDp = elevation / displayDensity;
    // For example, 8dp gives ln(9) * 4.5 + 2 ≈ 11.89, so about 0.119.
    float elevationEffect = ((float) Math.log1p(elevationDp) * 4.5f + 2f) / 100f;
    // The result is capped at full opacity.
    return Math.min(elevationEffect, 1f);
  }
}
