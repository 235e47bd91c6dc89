package app.core2;

import com.google.android.gms.internal.ads.ProtoFieldHelper;
import com.google.android.gms.internal.mlkit_language_id_common.IntEncoding;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

/**
 * Encodes a classification; the static block tags category, classificationConfidence, trackingId
 * and labelCount as 1 to 4, in the order they are named.
 */
public final class ClassificationEncoder implements ObjectEncoder {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final ClassificationEncoder INSTANCE = new ClassificationEncoder();

    static {
        // field descriptors with their protobuf tags
        ProtoFieldHelper.withTag(4, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(3, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(2, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(1, IntEncoding.DEFAULT, new FieldDescriptorBuilder("category"), "classificationConfidence"), "trackingId"), "labelCount"));
    }

    @Override // data.descriptor.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        ProtoFieldHelper.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
