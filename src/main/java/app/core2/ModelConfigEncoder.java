package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

public final class ModelConfigEncoder implements ObjectEncoder {

    public static final ModelConfigEncoder INSTANCE = new ModelConfigEncoder();

    static {
        // Fields are supportedFormats, durationMs, errorCode, allowManualInput, tagged 1 to 4. The
        // first three names also appear in ModelSourceEncoder, but with tags one lower here.
        ta1.h(
                4, zzal.DEFAULT, ta1.g(
                        3, zzal.DEFAULT, ta1.g(
                                2, zzal.DEFAULT, ta1.g(
                                        1, zzal.DEFAULT,
                                        new FieldDescriptorBuilder("supportedFormats"), "durationMs"),
                                "errorCode"), "allowManualInput"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
