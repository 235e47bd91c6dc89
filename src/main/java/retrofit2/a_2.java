/*
 * Gathers many small, unrelated callback implementations in one class, which declares no instance
 * fields, so all its instances behave the same. The pieces include a strong-reference entry and
 * segment factory, text direction detection, a codec ranking, a JSON encoder registration and a
 * wall-clock time source. Most methods stand alone. A few pairs work together: h and p turn a gRPC
 * Status into ASCII decimal digits and back, u refreshes a card drawable and then calls v to
 * recompute shadow padding, and j returns w's result.
 */
package retrofit2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.bd1;
import com.google.android.gms.internal.ads.d70;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.du0;
import com.google.android.gms.internal.ads.hl1;
import com.google.android.gms.internal.ads.jy0;
import com.google.android.gms.internal.ads.kl1;
import com.google.android.gms.internal.ads.lh1;
import com.google.android.gms.internal.ads.ll1;
import com.google.android.gms.internal.ads.ma_2;
import com.google.android.gms.internal.ads.mk0;
import com.google.android.gms.internal.ads.nb0;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.pa_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.rh1;
import com.google.android.gms.internal.ads.sh1;
import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.v9_2;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.x30;
import com.google.android.gms.internal.ads.zx;
import com.google.common.collect.c6_2;
import com.google.common.collect.d6_2;
import com.google.common.collect.e6_2;
import com.google.common.collect.h6_2;
import com.google.common.collect.i6_2;
import com.google.common.collect.j6_2;
import com.google.common.collect.n6_2;

import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import card.FieldDescriptorBuilder;
import platform.LibraryInfo;
import platform.ProductDetailsCollector;
import shape.RoundedDrawable;
import shape.ShadowMetrics;
import parser.Percentage;

import io.grpc.Status;
import io.grpc.internal.TimeProvider;
import io.grpc.j1;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 implements Converter, androidx.core.text.j_2, zx, v9_2, ll1, p90, du0, nb0, com.google.android.gms.tasks.Continuation, jy0, rh1, com.google.android.gms.measurement.internal.c_2, d6_2, parser.JsonValueParser, com.google.android.datatransport.Transformer, j1, TimeProvider, io.grpc.stub.StreamObserver, events.EventListener, com.google.firebase.components.ComponentFactory {

    public a_2(Context context, features.FeatureOptions options) {
        ArrayList modules = new ArrayList();
        if (options.enabled) {
            modules.add(new features.FeatureModule(context, options));
        }
    }

    public a_2() {
    }

    /**
     * The twenty shared constants are interchangeable, since an instance carries no state of its
     * own.
     */
    public static final a_2 a = new a_2();
    public static final a_2 b = new a_2();
    public static final a_2 c = new a_2();
    public static final a_2 d = new a_2();
    public static final a_2 e = new a_2();
    public static final a_2 f = new a_2();
    public static final a_2 g = new a_2();
    public static final a_2 h = new a_2();
    public static final a_2 i = new a_2();
    public static final a_2 j = new a_2();
    public static final a_2 k = new a_2();
    public static final a_2 l = new a_2();
    public static final a_2 m = new a_2();
    public static final a_2 n = new a_2();
    public static final a_2 o = new a_2();
    public static final a_2 p = new a_2();
    public static final a_2 q = new a_2();
    public static final a_2 r = new a_2();
    public static final a_2 s = new a_2();
    public static final a_2 t = new a_2();

    @Override
    public String n(String first, String second) {
        return null;
    }

    @Override
    public void f(boolean flag, Context context, b70 listener) {
    }

    /**
     * Copies an entry so that it points at a new successor. It keeps the original's a and b, which
     * q fills from the key and hash, and carries over the value held in d.
     */
    @Override
    public c6_2 e(e6_2 segment, c6_2 entry, c6_2 newNext) {
        j6_2 strongSegment = (j6_2) segment;
        i6_2 original = (i6_2) entry;
        i6_2 next = (i6_2) newNext;

        i6_2 result = new i6_2(original.a, original.b, next);
        result.d = original.d;
        return result;
    }

    /**
     * Makes a new entry that holds the key strongly; its value field starts unset until l stores
     * one.
     */
    @Override
    public c6_2 q(e6_2 segment, Object key, int hash, c6_2 next) {
        j6_2 strongSegment = (j6_2) segment;
        return new i6_2(key, hash, (i6_2) next);
    }

    @Override
    public h6_2 i() {
        return h6_2.STRONG;
    }

    /**
     * Each call makes a new segment of the given initial capacity, attached to the map passed in.
     */
    @Override
    public e6_2 d(n6_2 map, int initialCapacity) {
        return new j6_2(map, initialCapacity);
    }

    /**
     * Stores the value directly in the entry's d field, replacing any earlier value.
     */
    @Override
    public void l(e6_2 segment, c6_2 entry, Object value) {
        j6_2 strongSegment = (j6_2) segment;
        i6_2 strongEntry = (i6_2) entry;
        strongEntry.d = value;
    }

    /**
     * Writes the status code's numeric value as ASCII decimal digits. For example, NOT_FOUND has
     * value 5 and becomes the single byte '5'; p reverses this.
     */
    @Override
    public byte[] h(Serializable value) {
        Status status = (Status) (Object) value;
        return Integer.toString(status.getCode().value()).getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Accepts only one or two ASCII digits. Any other length, including an empty array, falls
     * through to an UNKNOWN status whose description quotes the bytes.
     */
    @Override
    public Object p(byte[] serialized) {
        // Fast path for the most common value, "0", which maps straight to the shared OK status.
        if (serialized.length == 1 && serialized[0] == '0') {
            return Status.OK;
        }
        int offset = 1;
        int tens = 0;
        parse:
        {
            // With two bytes the first digit gives the tens and offset stays 1, so the second
            // digit is read next. With one byte, offset becomes 0.
            if (serialized.length != 1) {
                if (serialized.length != 2) {
                    break parse;
                }
                byte first = serialized[0];
                if (first < '0' || first > '9') {
                    break parse;
                }
                // For "14", tens becomes 10 here, the '4' is added below, and the code is 14.
                tens = (first - '0') * 10;
            } else {
                offset = 0;
            }
            byte last = serialized[offset];
            if (last >= '0' && last <= '9') {
                int code = last - '0' + tens;
                List statuses = Arrays.asList(Status.Code.values());
                // The number is used as a position in Status.Code.values(). A number past the last
                // constant, such as "99", falls through to UNKNOWN instead of throwing.
                if (code < statuses.size()) {
                    return ((Status.Code) statuses.get(code)).toStatus();
                }
            }
        }
        return Status.UNKNOWN.withDescription("Unknown code ".concat(new String(serialized, StandardCharsets.US_ASCII)));
    }

    @Override
    public void onError(Throwable exception) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void a() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public Object apply(Object value) {
        return (byte[]) value;
    }

    @Override
    public Object convert(Object value) {
        return value.toString();
    }

    // Returns 0 for a right-to-left, 1 for a left-to-right and 2 when no strong character is found.
    @Override
    public int g(CharSequence text, int length) {
        // Scans from the start and stops at the first character that settles the direction.
        // Neutral and weak characters reset result to 2 and scanning goes on. For "12 ab", the
        // digits and the space keep 2, and 'a' yields 1.
        int result = 2;
        for (int index = 0; index < length && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            androidx.core.text.l_2 heuristics = androidx.core.text.m_2.a;
            // Zero is Character.DIRECTIONALITY_LEFT_TO_RIGHT. It skips the if block and reaches
            // result = 1; values 1 and 2 are the two right-to-left classes.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                // Cases 14 and 15 are the left-to-right embedding and override marks: break leaves
                // the switch and sets 1. Cases 16 and 17 are the right-to-left ones and set 0.
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    default:
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        return result;
    }

    @Override
    public u9_2[] zza_4() {
        int ignored = az.w;
        return new u9_2[]{new pa_2(), new da_2(), new ma_2()};
    }

    @Override
    public Object zza_2() {
        return new bd1();
    }

    @Override
    public int zza(Object o) {
        lh1 codecInfo = (lh1) o;
        Pattern pattern = sh1.a;
        String str = codecInfo.a;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        if (mk0.a >= 26) {
            return 0;
        }
        if (!str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        return task.getResult();
    }

    @Override
    public Object zza_7(Object o) throws JSONException {
        JSONObject object = (JSONObject) o;
        zze.zza("Ad request signals:");
        zze.zza(object.toString(2));
        return object;
    }

    @Override
    public void zza_3(Object listener) {
        ((d70) listener).i(x30.u(11, null, null));
    }

    @Override
    public hl1[] j(Uri uri, Map map) {
        int ignored = kl1.a;
        return w();
    }

    @Override
    public Object m(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws IOException {
        return Math.round(Percentage.readValue(reader) * scale);
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        Set set = container.setOf(LibraryInfo.class);
        return new ProductDetailsCollector(set);
    }

    /**
     * The given value is stored as the drawable's padding, alongside the card's two flags. Bounds
     * are recomputed and the drawable is redrawn only when at least one of the three differs,
     * while v still runs every time.
     */
    public void u(FieldDescriptorBuilder fieldDescriptorBuilder, float radius) {
        RoundedDrawable drawable = (RoundedDrawable) (Drawable) fieldDescriptorBuilder.background;
        boolean mCompatPadding = ((CardView) fieldDescriptorBuilder.cardView).getUseCompatPadding();
        boolean mPreventCornerOverlap = ((CardView) fieldDescriptorBuilder.cardView).getPreventCornerOverlap();
        if (radius != drawable.padding || drawable.useCompatPadding != mCompatPadding || drawable.preventCornerOverlap != mPreventCornerOverlap) {
            drawable.padding = radius;
            drawable.useCompatPadding = mCompatPadding;
            drawable.preventCornerOverlap = mPreventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        v(fieldDescriptorBuilder);
    }

    /**
     * Reads the values u stored on the drawable, so v must run after them in order to reflect the
     * latest padding.
     */
    public void v(FieldDescriptorBuilder fieldDescriptorBuilder) {
        // Without compat padding the card draws no inset, so all four shadow paddings are zero.
        if (!((CardView) fieldDescriptorBuilder.cardView).getUseCompatPadding()) {
            fieldDescriptorBuilder.setShadowPadding(0, 0, 0, 0);
            return;
        }

        RoundedDrawable drawable = (RoundedDrawable) (Drawable) fieldDescriptorBuilder.background;
        float padding = drawable.padding;
        float cornerRadius = drawable.radius;
        float horizontalPadding;
        if (((CardView) fieldDescriptorBuilder.cardView).getPreventCornerOverlap()) {
            // When corner overlap is prevented, part of the corner radius, scaled by 1 minus
            // ShadowMetrics.cornerFactor, is added to the padding. Otherwise only the padding
            // itself is used.
            horizontalPadding = (float) ((1.0D - ShadowMetrics.cornerFactor) * cornerRadius + padding);
        } else {
            int ignored = ShadowMetrics.paddingMode;
            horizontalPadding = padding;
        }
        // Rounded up, so a padding of 4.2 becomes 5 pixels and the content is never clipped by a
        // fraction of a pixel.
        int horizontal = (int) Math.ceil(horizontalPadding);
        // The vertical padding is delegated to ShadowMetrics, which receives the same padding,
        // radius and overlap flag. It is then rounded up like the horizontal value.
        int vertical = (int) Math.ceil(ShadowMetrics.verticalPadding(padding, cornerRadius, ((CardView) fieldDescriptorBuilder.cardView).getPreventCornerOverlap()));
        fieldDescriptorBuilder.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * The clock has only millisecond resolution, so the nanosecond value always ends in six zeros;
     * for example, 1500 ms becomes 1,500,000,000 ns.
     */
    public long currentTimeNanos() {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    /**
     * Each call creates two new objects, so no instances are shared between callers.
     */
    public hl1[] w() {
        int ignored = vz.v;
        return new hl1[]{new q1_2(), new com.google.android.gms.internal.ads.t0_2()};
    }

    /**
     * Registers each shared encoder singleton for both the type and its Value counterpart. This
     * lets either class be serialized to JSON by the same encoder.
     */
    public void s(EncoderConfig config) {
        transport.BatchRequestEncoder batchRequestEncoder = transport.BatchRequestEncoder.INSTANCE;
        JsonDataEncoderBuilder jsonEncoderBuilder = (JsonDataEncoderBuilder) config;
        jsonEncoderBuilder.registerEncoder(transport.BatchRequest.class, batchRequestEncoder);
        jsonEncoderBuilder.registerEncoder(transport.BatchRequestValue.class, batchRequestEncoder);
        transport.RequestEncoder requestEncoder = transport.RequestEncoder.INSTANCE;
        jsonEncoderBuilder.registerEncoder(transport.Request.class, requestEncoder);
        jsonEncoderBuilder.registerEncoder(transport.RequestValue.class, requestEncoder);
        transport.ClientDetailsEncoder clientDetailsEncoder = transport.ClientDetailsEncoder.INSTANCE;
        jsonEncoderBuilder.registerEncoder(transport.ClientDetails.class, clientDetailsEncoder);
        jsonEncoderBuilder.registerEncoder(transport.ClientDetailsValue.class, clientDetailsEncoder);
        transport.DeviceDetailsEncoder deviceDetailsEncoder = transport.DeviceDetailsEncoder.INSTANCE;
        jsonEncoderBuilder.registerEncoder(transport.DeviceDetails.class, deviceDetailsEncoder);
        jsonEncoderBuilder.registerEncoder(transport.DeviceDetailsValue.class, deviceDetailsEncoder);
        transport.EventEncoder eventEncoder = transport.EventEncoder.INSTANCE;
        jsonEncoderBuilder.registerEncoder(transport.Event.class, eventEncoder);
        jsonEncoderBuilder.registerEncoder(transport.EventValue.class, eventEncoder);
        transport.ConnectionDetailsEncoder connectionDetailsEncoder = transport.ConnectionDetailsEncoder.INSTANCE;
        jsonEncoderBuilder.registerEncoder(transport.ConnectionDetails.class, connectionDetailsEncoder);
        jsonEncoderBuilder.registerEncoder(transport.ConnectionDetailsValue.class, connectionDetailsEncoder);
    }

}
