package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

public final class InferenceLogEncoder implements ObjectEncoder {

    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        // Fields are inferenceCommonLogEvent, imageInfo, detectorOptions, tagged 1 to 3 in that
        // order. All use DEFAULT integer encoding, and the outermost call carries tag 3.
        ta1.h(
                3, zzal.DEFAULT, ta1.g(
                        2, zzal.DEFAULT, ta1.g(
                                1, zzal.DEFAULT,
                                new FieldDescriptorBuilder("inferenceCommonLogEvent"), "imageInfo"),
                        "detectorOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
