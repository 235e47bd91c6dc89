package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.builder.FieldDescriptorBuilder;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;

/**
 * Stateless encoder shared through INSTANCE.
 */
public final class LanguageEncoder implements ObjectEncoder {
    public static final LanguageEncoder INSTANCE = new LanguageEncoder();

    static {
        // Builds the "language" descriptors with default encoding. The innermost call applies 1,
        // then 2.
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("language");
        zzal encoding = zzal.DEFAULT;
        ta1.h(2, encoding, ta1.g(1, encoding, builder, "errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
