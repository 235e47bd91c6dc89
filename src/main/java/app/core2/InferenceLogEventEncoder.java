/*
 * Declares an ObjectEncoder singleton whose static block feeds a builder named
 * inferenceCommonLogEvent through nested ta1 calls using IntEncoding.DEFAULT.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEventEncoder implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        IntEncoding defaultTag = IntEncoding.DEFAULT;
        // The calls run innermost first: 1 with options, 2 with modelInitializationMs, 3 with
        // confidenceThreshold and 4 with imageInfo, then the outer ta1.h call with 5.
        ta1.h(5, defaultTag,
                ta1.g(4, defaultTag,
                ta1.g(3, defaultTag, ta1.g(2, defaultTag, ta1.g(1, defaultTag, builder, "options"), "modelInitializationMs"),
                "confidenceThreshold"), "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
