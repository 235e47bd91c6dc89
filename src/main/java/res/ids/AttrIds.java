/*
 * Constant resource ids for attributes, mostly font-related; every field is a compile-time
 * constant except the three assigned in the static block.
 */
package res.ids;

public abstract class AttrIds {
	public static final int alpha;
	public static final int font = 0x7f0401e5;
	public static final int fontProviderAuthority = 0x7f0401e7;
	public static final int fontProviderCerts = 0x7f0401e8;
	public static final int fontProviderFetchStrategy = 0x7f0401e9;
	public static final int fontProviderFetchTimeout = 0x7f0401ea;
	public static final int fontProviderPackage = 0x7f0401eb;
	public static final int fontProviderQuery = 0x7f0401ec;
	public static final int fontProviderSystemFontFamily = 0x7f0401ed;
	public static final int fontStyle = 0x7f0401ee;
	public static final int fontVariationSettings = 0x7f0401ef;
	public static final int fontWeight = 0x7f0401f0;
	public static final int lStar;
	public static final int nestedScrollViewStyle;
	public static final int queryPatterns = 0x7f040388;
	public static final int shortcutMatchRequired = 0x7f0403ba;
	public static final int ttcIndex = 0x7f0404bb;

	static {
		// These three are not constant expressions, so other classes read them from this class at
		// run time instead of inlining the number.
		alpha = 0x7f040030;
		lStar = 0x7f040251;
		nestedScrollViewStyle = 0x7f04034d;
	}
}
