package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import fields.FieldDescriptorBuilder;

public final class LabelCountEventEncoder implements ObjectEncoder {
    public static final LabelCountEventEncoder INSTANCE = new LabelCountEventEncoder();

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("inferenceCommonLogEvent");
        zzal intEncoding = zzal.DEFAULT;
        ta1.h(5, intEncoding,
                ta1.g(4, intEncoding,
                ta1.g(3, intEncoding, ta1.g(2, intEncoding, ta1.g(1, intEncoding, builder, "options"), "imageInfo"), "labelCount"),
                "highestConfidence"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
