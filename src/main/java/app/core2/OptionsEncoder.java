package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import app.descriptors.FieldDescriptorBuilder;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;

public final class OptionsEncoder implements ObjectEncoder {
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        // Descriptor named "options". Number 1 is paired with eventType and 2 with errorCode,
        // innermost call first.
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("options");
        zzal defaultTag = zzal.DEFAULT;
        // Number 3 is passed with the default tag and no field name.
        ta1.h(3, defaultTag, ta1.g(2, defaultTag, ta1.g(1, defaultTag, builder, "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        ta1.l(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
