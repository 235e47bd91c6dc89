/*
 * An ObjectEncoder exposed through a shared INSTANCE. Its static block starts a FieldDescriptor
 * builder named "errorCode" and passes it through ta1.g and ta1.h with field numbers 1 to 3, using
 * default int encoding and the names "imageInfo" and "isColdCall".
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // The calls run innermost first: ta1.g with 1, then ta1.g with 2, then ta1.h with 3.
        ta1.h(3, encoding, ta1.g(2, encoding, ta1.g(1, encoding, builder, "imageInfo"), "isColdCall"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
