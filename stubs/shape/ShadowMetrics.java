// Stand-in for CardView's shadow sizes (package-private in cardview) under the project's name:
// cornerFactor = cos 45 degrees; the vertical padding is one and a half shadows, plus the part of
// the corner a straight inset would cut when corner overlap is prevented.
package shape;

public final class ShadowMetrics {
    public static final double cornerFactor = Math.cos(Math.toRadians(45));
    public static int paddingMode;

    private ShadowMetrics() {
    }

    public static float verticalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float padding = shadowSize * 1.5f;
        return addPaddingForCorners ? (float) (padding + (1 - cornerFactor) * cornerRadius) : padding;
    }
}
