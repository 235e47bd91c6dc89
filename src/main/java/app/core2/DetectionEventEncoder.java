package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

public final class DetectionEventEncoder implements ObjectEncoder {

    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        // Fields are errorCode, isColdCall, imageInfo, detectorOptions, tagged 1 to 4. This is the
        // DetectionResultEncoder list without hasResult, so the later tags sit one lower.
        ta1.h(
                4, zzal.DEFAULT, ta1.g(
                        3, zzal.DEFAULT, ta1.g(
                                2, zzal.DEFAULT, ta1.g(
                                        1, zzal.DEFAULT,
                                        new FieldDescriptorBuilder("errorCode"), "isColdCall"),
                                "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
