/*
 * Bundles several unrelated callback roles into one class whose public variant field picks
 * behaviour at run time. Variant 26 names, creates and shuts down a cached thread pool with
 * default-executor thread names, while other values use grpc-okhttp thread names. Variant 12
 * switches selectModule to a local-first policy. The static deleteEmojiAroundCursor widens a
 * delete around a collapsed cursor so that emoji spans are removed whole. Other members map
 * WorkInfo lists, wrap registrar components, supply a store config or return fixed constants, and
 * no instance holds any state but variant.
 */
package app.compat;

import android.app.Application;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.ta1;
import com.airbnb.lottie.value.Keyframe;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import io.grpc.g2_2;
import io.grpc.internal.GrpcUtil;
import io.grpc.internal.ReadableBuffer;
import io.grpc.internal.SharedResourceHolder;
import io.grpc.internal.m0_2;
import io.grpc.y0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public class CompatHelper implements
        androidx.core.widget.m_2,
        y1.b_2,
        Factory,
        RewardItem,
        DynamiteModule.VersionPolicy,
        ComponentRegistrarProcessor,
        g2_2,
        m0_2,
        SharedResourceHolder.Resource
{

    /**
     * Read by every switch in the class: 26 selects the branch in create, close, createThreadPool
     * and toString, and 12 the branch in selectModule, while any other value takes each default
     * branch. The field is public and mutable, so changing it after construction alters later
     * calls.
     */
    public int variant;

    public CompatHelper() {
        // With variant 8 no switch has a matching case, so every method uses its default branch.
        this(8);
    }

    public CompatHelper(int variant) {
        this.variant = variant;
    }

    /**
     * The argument is not stored; the resulting variant, 2, falls to every default branch.
     */
    public CompatHelper(ta1 task) {
        this(2);
    }

    /**
     * The argument is not stored; variant 16 likewise takes every default branch.
     */
    public CompatHelper(Object adWrapper) {
        this(16);
    }


    public static CompatHelper instance;

    /**
     * Returns the shared instance, creating it on first call.
     */
    public static ViewModelProvider.AndroidViewModelFactory getViewModelProvider(Application application) {
        // AndroidViewModelFactory.getInstance keeps one factory per process, built from the given
        // application on its first call.
        ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        // Throws NullPointerException rather than ever handing a null factory to the caller.
        Intrinsics.checkNotNull(instance);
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
        boolean result = false;

        // Returns false without touching the text when either argument is null, either length is
        // negative, or the selection is missing (-1) or not collapsed.
        if (editable != null && ic != null) {
            if (beforeLength >= 0 && afterLength >= 0) {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                if (selectionStart != -1 &&
                        selectionEnd != -1 &&
                        selectionStart == selectionEnd) {

                    int startCutIndex, endCutIndex;

                    // In code-point mode each surrogate pair counts as one unit, and an unpaired
                    // surrogate met while walking leaves the matching cut index at -1, which makes
                    // the method return false below.
                    if (inCodePoints) {
                        int countStart = Math.max(beforeLength, 0);
                        int findPosStart = editable.length();
                        startCutIndex = -1;
                        if (selectionStart >= 0 && findPosStart >= selectionStart && countStart >= 0) {
                            // Walks left from the cursor, decrementing countStart once per code
                            // point. Example: for text a, high, low, b with cursor 4 and
                            // beforeLength 2, index 3 is b (count 1), index 2 is a low surrogate
                            // (wait), index 1 is its high half (count 0), so startCutIndex becomes
                            // 1 and the pair is never split.
                            int index = selectionStart;
                            boolean waitingHighSurrogate = false;
                            while (true) {
                                if (countStart == 0) {
                                    startCutIndex = index;
                                    break;
                                }
                                index--;
                                // Reaching the start of the text ends the walk at 0 even if fewer
                                // code points were found, unless a low surrogate at index 0 is
                                // still waiting for its high half, which leaves -1.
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
                            // Mirrors the leftward walk: index always points just past the last
                            // counted unit, a high surrogate must be followed by a low one, and a
                            // low surrogate without a preceding high half stops the walk with -1.
                            int index = selectionEnd;
                            boolean waitingLowSurrogate = false;
                            while (true) {
                                if (countEnd == 0) {
                                    endCutIndex = index;
                                    break;
                                }
                                // Running off the end clamps to the text length, unless the last
                                // char is a high surrogate still waiting for its low half.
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

                        // A malformed surrogate on either side cancels the whole delete.
                        if (startCutIndex == -1 || endCutIndex == -1) {
                            return false;
                        }

                    } else {
                        // In char mode the range is only clamped to the text bounds; a surrogate
                        // pair cut in half here is kept whole only if an EmojiSpan covers it.
                        startCutIndex = Math.max(selectionStart - beforeLength, 0);
                        endCutIndex = Math.min(selectionEnd + afterLength, editable.length());
                    }

                    // The method acts only when an EmojiSpan touches the range; with none, the
                    // text is left as is and false is returned.
                    EmojiSpan[] compatEmojiSpans =
                            editable.getSpans(startCutIndex,
                                    endCutIndex,
                                    EmojiSpan.class);

                    if (compatEmojiSpans != null && compatEmojiSpans.length > 0) {

                        // Grows the range to the union of itself and every overlapping span.
                        // Example: text ab plus one emoji span over chars 2 to 4, with cursor 4
                        // and beforeLength 1 in char mode, gives 3 to 4, and the span widens it to
                        // 2 to 4 so both halves of the emoji go.
                        for (EmojiSpan span : compatEmojiSpans) {
                            int sStart = editable.getSpanStart(span);
                            int sEnd = editable.getSpanEnd(span);
                            startCutIndex = Math.min(sStart, startCutIndex);
                            endCutIndex = Math.max(sEnd, endCutIndex);
                        }

                        // Keeps the widened range inside the text before deleting.
                        startCutIndex = Math.max(startCutIndex, 0);
                        endCutIndex = Math.min(endCutIndex, editable.length());

                        // The batch edit groups the change into one update for the input method,
                        // while the delete itself is applied to editable directly rather than
                        // through ic.
                        ic.beginBatchEdit();

                        editable.delete(startCutIndex, endCutIndex);

                        ic.endBatchEdit();

                        result = true;
                    }

                }
            }
        }

        return result;
    }


    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Builds a new list in the original order. Each component with a non-null name is replaced
        // by the result of withFactory with an n6.d_2 built from the component and its name;
        // unnamed components pass through unchanged.
        List<Component<?>> list = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();

        for (Component component : list) {
            String str = component.getName();
            if (str != null) {
                component = component.withFactory(new n6.d_2(1, component, str));
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final Object create() {
        // Both branches delegate to createThreadPool, which makes its own choice by variant, so
        // this switch does not change which pool is built.
        switch (this.variant) {
            case 26:
                return createThreadPool();
            default:
                return createThreadPool();
        }
    }

    @Override
    public final boolean e(float f10) {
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
    public final int d(ReadableBuffer buffer, int i10, Object obj, int i11) {
        // Consumes i10 bytes from the buffer and discards them, reporting 0; the other arguments
        // are ignored.
        buffer.skipBytes(i10);
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Keyframe g() {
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
        // Casts to y0_2 and delegates to H, so an object of any other type throws
        // ClassCastException.
        return ((y0_2) object).H();
    }

    public final Object mapElements(Object object) {
        // A null list maps to null. Otherwise each WorkInfoPojo is converted with toWorkInfo into
        // a new list of the same size and order, and an element of any other type throws
        // ClassCastException.
        List list = (List) object;
        Object obj = null;
        if (list != null) {
            obj = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((ArrayList) obj).add(((WorkSpec.WorkInfoPojo) it.next()).toWorkInfo());
            }
        }
        return obj;
    }

    @Override
    public final int f(Object object) {
        // Casts to y0_2 and delegates to G, so an object of any other type throws
        // ClassCastException.
        return ((y0_2) object).G();
    }

    @Override
    public final Object get() {
        // The provider contract forbids null, so a null config becomes a NullPointerException here
        // instead of being returned.
        Object instance_h3 = EventStoreModule_StoreConfigFactory.storeConfig();
        if (instance_h3 != null) {
            return instance_h3;
        }
        throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(
            Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {

        switch (this.variant) {
            // The value from versions.zza is checked first. When it is nonzero, selection is -1 and
            // versions.zzb is never called. When it is zero, selection becomes 1 only if
            // versions.zzb returns nonzero.
            case 12: {
                final DynamiteModule.VersionPolicy.SelectionResult obj = new DynamiteModule.VersionPolicy.SelectionResult();

                obj.localVersion = versions.zza(context, str);
                // Any nonzero local version wins outright, and -1 means prefer local; when neither
                // version is found, selection is left as constructed.
                if (obj.localVersion != 0) {
                    obj.selection = -1;
                } else {
                    obj.remoteVersion = versions.zzb(context, str, true);
                    if (obj.remoteVersion != 0) {
                        obj.selection = 1;
                    }
                }
                return obj;
            }
            default: {
                final DynamiteModule.VersionPolicy.SelectionResult obj = new DynamiteModule.VersionPolicy.SelectionResult();

                obj.localVersion = versions.zza(context, str);

                // Both values are always queried. The third argument is true only when localVersion is 0.
                obj.remoteVersion = versions.zzb(context, str, (obj.localVersion == 0));

                // Ties and newer remote versions pick remote (1). Example: local 5 with remote 5
                // gives 1, local 7 with remote 3 gives -1, and local 0 with remote 0 gives 0.
                final int i = obj.localVersion;
                final int i2 = obj.remoteVersion;
                if ((i == 0) && (i2 == 0)) {
                    obj.selection = 0;
                } else {
                    obj.selection = (i2 >= i) ? 1 : -1;
                }
                return obj;
            }
        }
    }

    @Override
    public final void close(Object obj) {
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
                // A cached pool creates threads on demand and reuses idle ones, with no upper
                // bound. The true flag makes the threads daemons so they do not keep the JVM
                // alive, and %d is filled with a thread counter.
                return Executors.newCachedThreadPool(GrpcUtil.getThreadFactory("grpc-default-executor-%d", true));
            default:
                return Executors.newCachedThreadPool(GrpcUtil.getThreadFactory("grpc-okhttp-%d", true));
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 26:
                // Variant 26 reports a fixed name; every other variant keeps Object's
                // class-and-hash form.
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }
}
