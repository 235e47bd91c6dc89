/*
 * An ObjectEncoder exposed through a shared INSTANCE. Its static block starts a FieldDescriptor
 * builder named "inferenceCommonLogEvent" and passes it through ta1.g and ta1.h with field numbers
 * 1 to 3, using default int encoding and the names "options" and "imageInfo".
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEventEncoder2 implements ObjectEncoder {
    public static final InferenceLogEventEncoder2 INSTANCE = new InferenceLogEventEncoder2();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Nested calls run innermost first: ta1.g with 1 and "options", then ta1.g with 2 and
        // "imageInfo", then ta1.h with 3.
        ta1.h(3, encoding, ta1.g(2, encoding, ta1.g(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
