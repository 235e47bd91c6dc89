package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

public final class DetectionResultEncoder implements ObjectEncoder {

    /**
     * The encoder has no fields, so one shared instance serves all callers.
     */
    public static final DetectionResultEncoder INSTANCE = new DetectionResultEncoder();

    static {
        // Fields are declared as errorCode, hasResult, isColdCall, imageInfo, detectorOptions,
        // tagged 1 to 5 in that order. All use DEFAULT integer encoding.
        ta1.h(
                5, zzal.DEFAULT, ta1.g(
                        4, zzal.DEFAULT, ta1.g(
                                3, zzal.DEFAULT, ta1.g(
                                        2, zzal.DEFAULT, ta1.g(
                                                1, zzal.DEFAULT,
                                                new FieldDescriptorBuilder("errorCode"), "hasResult"),
                                        "isColdCall"), "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
