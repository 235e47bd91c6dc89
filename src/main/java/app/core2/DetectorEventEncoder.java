/*
 * A shared Firebase ObjectEncoder for an event record with the fields detectorOptions, errorCode
 * and durationMs. When the class loads, the static block passes those names, with tags 1 through 3
 * and default int encoding, to ta1. Callers use the single INSTANCE.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class DetectorEventEncoder implements ObjectEncoder {
    /**
     * The one instance handed to encoder registrations; there is no per-instance state.
     */
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        // field descriptors with their protobuf tags
        ta1.h(3, IntEncoding.DEFAULT, ta1.g(2, IntEncoding.DEFAULT, ta1.g(1, IntEncoding.DEFAULT, FieldDescriptor.builder("detectorOptions"), "errorCode"), "durationMs"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
