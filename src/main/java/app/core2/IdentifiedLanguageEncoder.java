package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import java.io.IOException;

import data.builder.FieldDescriptorBuilder;
import data.descriptor.FieldDescriptor;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;

/**
 * Writes a ResultHolder2's result as its single field.
 */
public final class IdentifiedLanguageEncoder implements ObjectEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();
    public static final FieldDescriptor IDENTIFIEDLANGUAGE_DESCRIPTOR;

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("identifiedLanguage");
        // Built once during class loading, so it is ready before any encode call.
        IDENTIFIEDLANGUAGE_DESCRIPTOR = ta1.b(1, zzal.DEFAULT, builder);
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any other value type throws ClassCastException.
        ResultHolder2 holder = (ResultHolder2) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        IdentifiedLanguage identifiedLanguage = holder.result;
        objectEncoderContext.add(IDENTIFIEDLANGUAGE_DESCRIPTOR, identifiedLanguage);
    }
}
