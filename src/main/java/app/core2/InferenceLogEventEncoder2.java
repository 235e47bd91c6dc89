package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.builder.FieldDescriptorBuilder;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;

/**
 * Stateless encoder shared through INSTANCE.
 */
public final class InferenceLogEventEncoder2 implements ObjectEncoder {
    public static final InferenceLogEventEncoder2 INSTANCE = new InferenceLogEventEncoder2();

    static {
        // Builds the "inferenceCommonLogEvent" descriptors with default encoding. Nested calls
        // apply numbers 1, 2, 3, innermost first.
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("inferenceCommonLogEvent");
        zzal encoding = zzal.DEFAULT;
        ta1.h(3, encoding, ta1.g(2, encoding, ta1.g(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
