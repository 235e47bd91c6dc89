package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

public final class DetectorOptionsEncoder implements ObjectEncoder {

    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        // Fields are detectorOptions with tag 1 and errorCode with tag 2. Both use DEFAULT integer
        // encoding, and the outermost call carries the last tag.
        ta1.h(
                2, zzal.DEFAULT, ta1.g(
                        1, zzal.DEFAULT,
                        new FieldDescriptorBuilder("detectorOptions"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
