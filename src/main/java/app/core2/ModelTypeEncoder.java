package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import fields.FieldDescriptorBuilder;

public final class ModelTypeEncoder implements ObjectEncoder {
    public static final ModelTypeEncoder INSTANCE = new ModelTypeEncoder();

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("maxResults");
        zzal intEncoding = zzal.DEFAULT;
        ta1.h(2, intEncoding, ta1.g(1, intEncoding, builder, "modelType"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
