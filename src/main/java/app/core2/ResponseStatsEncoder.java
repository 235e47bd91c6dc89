/*
 * Provides a singleton Firebase ObjectEncoder. Its static initializer starts a FieldDescriptor
 * builder named durationMs and threads it through nested ta1.g and ta1.h calls. Those calls also
 * receive the names handledErrors, partiallyHandledErrors, unhandledErrors and httpResponseCode,
 * the numbers 1 to 5 and IntEncoding.DEFAULT.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;

public final class ResponseStatsEncoder implements ObjectEncoder {
    public static final ResponseStatsEncoder INSTANCE = new ResponseStatsEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        IntEncoding defaultEncoding = IntEncoding.DEFAULT;
        ta1.h(5, defaultEncoding,
                ta1.g(4, defaultEncoding,
                ta1.g(3, defaultEncoding, ta1.g(2, defaultEncoding, ta1.g(1, defaultEncoding, builder, "handledErrors"), "partiallyHandledErrors"),
                "unhandledErrors"), "httpResponseCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
