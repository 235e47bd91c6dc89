// Stand-in for an EmojiCompat static (R8 name) that CompatHelper.deleteEmojiAroundCursor reads and
// does not use.
package androidx.emoji2.text;

public final class l_2 {
    public static Object i;
}
