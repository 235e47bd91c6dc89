/*
 * An ObjectEncoder exposed through a shared INSTANCE. Its static block starts a FieldDescriptor
 * builder named "language", passes it to ta1.g with field number 1 and "errorCode", then passes
 * the result to ta1.h with number 2, using default int encoding.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageEncoder implements ObjectEncoder {
    public static final LanguageEncoder INSTANCE = new LanguageEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        IntEncoding encoding = IntEncoding.DEFAULT;
        ta1.h(2, encoding, ta1.g(1, encoding, builder, "errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
