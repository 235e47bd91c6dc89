package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import fields.FieldDescriptorBuilder;

public final class OptionsLogEventEncoder implements ObjectEncoder {
    public static final OptionsLogEventEncoder INSTANCE = new OptionsLogEventEncoder();

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("inferenceCommonLogEvent");
        zzal intEncoding = zzal.DEFAULT;
        ta1.h(3, intEncoding, ta1.g(2, intEncoding, ta1.g(1, intEncoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
