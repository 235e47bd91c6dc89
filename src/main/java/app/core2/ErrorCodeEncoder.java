package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.builder.FieldDescriptorBuilder;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;

/**
 * Stateless encoder shared through INSTANCE.
 */
public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Builds the "errorCode" descriptors with default encoding. The innermost call runs first,
        // so numbers are applied 1, 2, 3.
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("errorCode");
        zzal encoding = zzal.DEFAULT;
        ta1.h(3, encoding, ta1.g(2, encoding, ta1.g(1, encoding, builder, "imageInfo"), "isColdCall"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
