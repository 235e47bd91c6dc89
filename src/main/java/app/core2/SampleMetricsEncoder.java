package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

public final class SampleMetricsEncoder implements ObjectEncoder {

    public static final SampleMetricsEncoder INSTANCE = new SampleMetricsEncoder();

    static {
        // Fields are numSamples, errorCode, metricResults, tagged 1 to 3 in that order. All use
        // DEFAULT integer encoding, and the outermost call carries the last tag.
        ta1.h(
                3, zzal.DEFAULT, ta1.g(
                        2, zzal.DEFAULT, ta1.g(
                                1, zzal.DEFAULT,
                                new FieldDescriptorBuilder("numSamples"), "errorCode"),
                        "metricResults"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
