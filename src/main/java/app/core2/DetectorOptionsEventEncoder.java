/*
 * Singleton ObjectEncoder whose static initializer starts a FieldDescriptor builder named
 * detectorOptions. It passes that builder through ta1.g and ta1.h with the numbers 1, 2 and 3, the
 * default protobuf int encoding, and the names eventType and errorCode.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class DetectorOptionsEventEncoder implements ObjectEncoder {
    public static final DetectorOptionsEventEncoder INSTANCE = new DetectorOptionsEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        ta1.h(3, intEncoding, ta1.g(2, intEncoding, ta1.g(1, intEncoding, builder, "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The value goes to ta1.l before the context is cast, so a non-ObjectEncoderContext
        // context throws ClassCastException.
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
