package app.compat;

import android.app.Application;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.x_2;
import androidx.lifecycle.h1_2;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.components.ComponentRegistrar;

import io.grpc.g2_2;
import io.grpc.internal.j5_2;
import io.grpc.internal.l1_2;
import io.grpc.internal.m0_2;
import io.grpc.internal.y3_2;
import io.grpc.y0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Behaviour of several interface methods depends on `variant`. Only 12 and 26 have their own
 * branches, and every other value takes the default path.
 */
public class CompatHelper implements
        androidx.core.widget.m_2,
        y1.b_2,
        d3.b_2,
        RewardItem,
        com.google.android.gms.dynamite.c_2,
        y5.g_2,
        g2_2,
        m0_2,
        j5_2
{

    public int variant;

    public CompatHelper() {
        // 8 matches no special case, so every switch takes its default branch.
        this(8);
    }

    public CompatHelper(int variant) {
        this.variant = variant;
    }

    /**
     * The task argument is ignored. Only the variant is set.
     */
    public CompatHelper(ta1 task) {
        this(2);
    }

    /**
     * The argument is ignored. Only the variant is set.
     */
    public CompatHelper(Object adWrapper) {
        this(16);
    }


    public static CompatHelper instance;

    /**
     * Returns the shared instance, creating it on first call.
     */
    public static h1_2 getViewModelProvider(Application application) {
        if (h1_2.c == null) {
            h1_2.c = new h1_2(application);
        }
        h1_2 instance = h1_2.c;
        w9.e_2.e(instance);
        return instance;
    }

    // Deletes text around a collapsed cursor, widened so that emoji spans are removed whole.
    public static boolean deleteEmojiAroundCursor(
            InputConnection ic,
            Editable editable,
            int beforeLength,
            int afterLength,
            boolean inCodePoints
    ) {

        Object empCompat = androidx.emoji2.text.l_2.i;
        // Stays false on null inputs, negative lengths, a selection that is not collapsed, or when
        // no emoji span overlaps the range. In all of these cases nothing is deleted.
        boolean result = false;

        if (editable != null && ic != null) {
            if (beforeLength >= 0 && afterLength >= 0) {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                if (selectionStart != -1 &&
                        selectionEnd != -1 &&
                        selectionStart == selectionEnd) {

                    int startCutIndex, endCutIndex;

                    // Lengths count code points, so a surrogate pair counts as one. With the
                    // cursor right after a pair, beforeLength 1 moves the start back by two chars.
                    if (inCodePoints) {
                        int countStart = Math.max(beforeLength, 0);
                        int findPosStart = editable.length();
                        startCutIndex = -1;
                        if (selectionStart >= 0 && findPosStart >= selectionStart && countStart >= 0) {
                            int index = selectionStart;
                            boolean waitingHighSurrogate = false;
                            // The walk goes backwards. A lone high surrogate, or a low surrogate
                            // with no high surrogate before it, leaves startCutIndex at -1.
                            // Reaching index 0 early clamps to 0, unless the walk is in the middle
                            // of a pair.
                            while (true) {
                                if (countStart == 0) {
                                    startCutIndex = index;
                                    break;
                                }
                                index--;
                                if (index < 0) {
                                    if (!waitingHighSurrogate) {
                                        startCutIndex = 0;
                                    }
                                    break;
                                }
                                char c4 = editable.charAt(index);
                                if (waitingHighSurrogate) {
                                    if (!Character.isHighSurrogate(c4)) {
                                        break;
                                    }
                                    countStart--;
                                    waitingHighSurrogate = false;
                                } else if (!Character.isSurrogate(c4)) {
                                    countStart--;
                                } else if (Character.isHighSurrogate(c4)) {
                                    break;
                                } else {
                                    waitingHighSurrogate = true;
                                }
                            }
                        }

                        int countEnd = Math.max(afterLength, 0);
                        int findPosEnd = editable.length();
                        endCutIndex = -1;
                        if (selectionEnd >= 0 && findPosEnd >= selectionEnd && countEnd >= 0) {
                            int index = selectionEnd;
                            boolean waitingLowSurrogate = false;
                            // This mirrors the backward walk: a stray low surrogate, or a high
                            // surrogate with no low surrogate after it, leaves endCutIndex at -1.
                            while (true) {
                                if (countEnd == 0) {
                                    endCutIndex = index;
                                    break;
                                }
                                if (index >= findPosEnd) {
                                    if (!waitingLowSurrogate) {
                                        endCutIndex = findPosEnd;
                                    }
                                    break;
                                }
                                char c5 = editable.charAt(index);
                                if (waitingLowSurrogate) {
                                    if (!Character.isLowSurrogate(c5)) {
                                        break;
                                    }
                                    countEnd--;
                                    index++;
                                    waitingLowSurrogate = false;
                                } else if (!Character.isSurrogate(c5)) {
                                    countEnd--;
                                    index++;
                                } else if (Character.isLowSurrogate(c5)) {
                                    break;
                                } else {
                                    index++;
                                    waitingLowSurrogate = true;
                                }
                            }
                        }

                        // A broken pair on either side stops the call before any edit is made.
                        if (startCutIndex == -1 || endCutIndex == -1) {
                            return false;
                        }

                    } else {
                        // Char-unit mode only clamps to the text bounds. For example, cursor 3
                        // with beforeLength 5 gives a start of 0.
                        startCutIndex = Math.max(selectionStart - beforeLength, 0);
                        endCutIndex = Math.min(selectionEnd + afterLength, editable.length());
                    }

                    x_2[] compatEmojiSpans =
                            editable.getSpans(startCutIndex,
                                    endCutIndex,
                                    x_2.class);

                    if (compatEmojiSpans != null && compatEmojiSpans.length > 0) {

                        // Widens the range to cover every overlapping span in full, so no emoji is
                        // left half-deleted. For example, range 3..5 with a span at 2..4 becomes
                        // 2..5.
                        for (x_2 span : compatEmojiSpans) {
                            int sStart = editable.getSpanStart(span);
                            int sEnd = editable.getSpanEnd(span);
                            startCutIndex = Math.min(sStart, startCutIndex);
                            endCutIndex = Math.max(sEnd, endCutIndex);
                        }

                        startCutIndex = Math.max(startCutIndex, 0);
                        endCutIndex = Math.min(endCutIndex, editable.length());

                        // The batch makes the input method see the deletion as one change.
                        ic.beginBatchEdit();

                        editable.delete(startCutIndex, endCutIndex);

                        ic.endBatchEdit();

                        // True only when at least one emoji span was found and the range was
                        // deleted.
                        result = true;
                    }

                }
            }
        }

        return result;
    }


    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        // Output keeps the input order. Components whose `a` is null are added unchanged. The
        // others are rebuilt with every field copied except the sixth.
        List<y5.b_2> list = (List<y5.b_2>) componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();

        for (y5.b_2 component : list) {
            String str = component.a;
            if (str != null) {
                component = new y5.b_2(
                        str,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        new n6.d_2(1, component, str),
                        component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final Object c() {
        // Both branches build a new pool on each call. The variant only changes the thread name
        // pattern.
        switch (this.variant) {
            case 26:
                return createThreadPool();
            default:
                return createThreadPool();
        }
    }

    @Override
    public final boolean e(float f10) {
        // Calling e on this class always throws.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final boolean h(float f10) {
        return false;
    }

    @Override
    public final float j() {
        return 1.0F;
    }

    @Override
    public final float l() {
        return 0.0F;
    }

    @Override
    public final void i(NestedScrollView nestedScrollView) {
    }

    public float getScaleFactor(float f10, float f3) {
        return 1.0F;
    }

    @Override
    public final int d(y3_2 buffer, int i10, Object obj, int i11) {
        // Skips i10 bytes and reports 0. The other arguments are ignored.
        buffer.skipBytes(i10);
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final h2.a_2 g() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final boolean b(Object object) {
        // The argument must be a y0_2; any other type throws ClassCastException.
        return ((y0_2) object).H();
    }

    public final Object mapElements(Object object) {
        List list = (List) object;
        Object obj = null;
        // A null list gives null. Otherwise the result is a new list of the same size, in
        // iteration order.
        if (list != null) {
            obj = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((ArrayList) obj).add(((s1.m_2) it.next()).a());
            }
        }
        return obj;
    }

    @Override
    public final int f(Object object) {
        return ((y0_2) object).G();
    }

    @Override
    public final Object get() {
        h3.a_2 instance_h3 = h3.a_2.f;
        // Throws if h3.a_2.f has not been set before get is called.
        if (instance_h3 != null) {
            return instance_h3;
        }
        throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final com.google.android.gms.dynamite.b_2 k(
            Context context, String str, com.google.android.gms.dynamite.a_2 versions) {

        switch (this.variant) {
            // The value from versions.f is checked first. When it is nonzero, c is -1 and
            // versions.c is never called. When it is zero, c becomes 1 only if versions.c returns
            // nonzero.
            case 12: {
                final com.google.android.gms.dynamite.b_2 obj = new com.google.android.gms.dynamite.b_2();

                obj.a = versions.f(context, str);
                if (obj.a != 0) {
                    obj.c = -1;
                } else {
                    obj.b = versions.c(context, str, true);
                    if (obj.b != 0) {
                        obj.c = 1;
                    }
                }
                return obj;
            }
            default: {
                final com.google.android.gms.dynamite.b_2 obj = new com.google.android.gms.dynamite.b_2();

                obj.a = versions.f(context, str);

                // Both values are always queried. The third argument is true only when a is 0.
                obj.b = versions.c(context, str, (obj.a == 0));

                final int i = obj.a;
                final int i2 = obj.b;
                if ((i == 0) && (i2 == 0)) {
                    obj.c = 0;
                } else {
                    // Ties favour b. For example, a=3, b=5 gives 1; a=5, b=3 gives -1; a=b=4 gives
                    // 1.
                    obj.c = (i2 >= i) ? 1 : -1;
                }
                return obj;
            }
        }
    }

    @Override
    public final void m(Object obj) {
        switch (this.variant) {
            case 26:
                ((ExecutorService) obj).shutdown();
                break;
            default:
                ((ExecutorService) obj).shutdown();
                break;
        }
    }

    public final ExecutorService createThreadPool() {
        switch (this.variant) {
            case 26:
                // A cached pool creates threads on demand and reuses idle ones, so it has no fixed
                // thread limit.
                return Executors.newCachedThreadPool(l1_2.d("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(l1_2.d("grpc-okhttp-%d"));
        }
    }

    @Override
    public final String toString() {
        // Only variant 26 reports the pool name. Other variants use Object's default string.
        switch (this.variant) {
            case 26:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }
}
