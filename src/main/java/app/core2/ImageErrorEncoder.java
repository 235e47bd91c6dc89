package app.core2;

import com.google.android.gms.internal.ads.ProtoFieldHelper;
import com.google.android.gms.internal.mlkit_language_id_common.IntEncoding;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

/**
 * Encodes an image error; the static block tags errorCode, imageInfo, isColdCall and
 * detectorOptions as 1 to 4, in the order they are named.
 */
public final class ImageErrorEncoder implements ObjectEncoder {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final ImageErrorEncoder INSTANCE = new ImageErrorEncoder();

    static {
        // field descriptors with their protobuf tags
        ProtoFieldHelper.withTag(4, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(3, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(2, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(1, IntEncoding.DEFAULT, new FieldDescriptorBuilder("errorCode"), "imageInfo"), "isColdCall"), "detectorOptions"));
    }

    @Override // data.descriptor.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        ProtoFieldHelper.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
