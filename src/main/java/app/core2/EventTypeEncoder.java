package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

public final class EventTypeEncoder implements ObjectEncoder {

    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

    static {
        // Fields are eventType with tag 1 and errorCode with tag 2. Both use DEFAULT integer
        // encoding, and the outermost call carries tag 2.
        ta1.h(
                2, zzal.DEFAULT, ta1.g(
                        1, zzal.DEFAULT,
                        new FieldDescriptorBuilder("eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
