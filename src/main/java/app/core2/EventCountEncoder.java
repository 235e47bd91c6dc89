package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import fields.FieldDescriptorBuilder;

public final class EventCountEncoder implements ObjectEncoder {
    public static final EventCountEncoder INSTANCE = new EventCountEncoder();

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("logEventKey");
        zzal intEncoding = zzal.DEFAULT;
        ta1.h(3, intEncoding, ta1.g(2, intEncoding, ta1.g(1, intEncoding, builder, "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
