package app.core2;

import com.google.android.gms.internal.ads.ProtoFieldHelper;
import com.google.android.gms.internal.mlkit_language_id_common.IntEncoding;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

/**
 * Encodes a detector event; the static block tags detectorOptions, errorCode and durationMs as 1,
 * 2 and 3, in the order they are named.
 */
public final class DetectorEventEncoder implements ObjectEncoder {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        // field descriptors with their protobuf tags
        ProtoFieldHelper.withTag(3, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(2, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(1, IntEncoding.DEFAULT, new FieldDescriptorBuilder("detectorOptions"), "errorCode"), "durationMs"));
    }

    @Override // data.descriptor.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        ProtoFieldHelper.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
