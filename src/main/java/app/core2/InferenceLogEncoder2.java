package app.core2;

import com.google.android.gms.internal.ads.ProtoFieldHelper;
import com.google.android.gms.internal.mlkit_language_id_common.IntEncoding;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

/**
 * Encodes an inference log; the static block tags inferenceCommonLogEvent, detectorOptions and
 * imageInfo as 1 to 3, in the order they are named.
 */
public final class InferenceLogEncoder2 implements ObjectEncoder {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final InferenceLogEncoder2 INSTANCE = new InferenceLogEncoder2();

    static {
        // field descriptors with their protobuf tags
        ProtoFieldHelper.withTag(3, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(2, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(1, IntEncoding.DEFAULT, new FieldDescriptorBuilder("inferenceCommonLogEvent"), "detectorOptions"), "imageInfo"));
    }

    @Override // data.descriptor.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        ProtoFieldHelper.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
