package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class SampleMetricsEncoder implements ObjectEncoder {

    public static final SampleMetricsEncoder INSTANCE = new SampleMetricsEncoder();

    static {
        // Fields are numSamples, errorCode, metricResults, tagged 1 to 3 in that order. All use
        // DEFAULT integer encoding, and the outermost call carries the last tag.
        ta1.h(
                3, IntEncoding.DEFAULT, ta1.g(
                        2, IntEncoding.DEFAULT, ta1.g(
                                1, IntEncoding.DEFAULT,
                                FieldDescriptor.builder("numSamples"), "errorCode"),
                        "metricResults"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
