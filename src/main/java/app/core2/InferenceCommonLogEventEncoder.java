/*
 * Provides a singleton Firebase ObjectEncoder. Its static initializer starts a FieldDescriptor
 * builder named inferenceCommonLogEvent and passes it, with the names options and imageInfo, the
 * numbers 1 to 3 and IntEncoding.DEFAULT, through nested ta1.g and ta1.h calls.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        IntEncoding defaultEncoding = IntEncoding.DEFAULT;
        ta1.h(3, defaultEncoding, ta1.g(2, defaultEncoding, ta1.g(1, defaultEncoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
