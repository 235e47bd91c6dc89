/*
 * Declares an ObjectEncoder singleton whose static block passes a builder named options and
 * IntEncoding.DEFAULT through nested ta1 calls. Number 1 goes with eventType, number 2 with
 * errorCode, and the outer ta1.h call adds 3.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionsEncoder implements ObjectEncoder {
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        IntEncoding defaultTag = IntEncoding.DEFAULT;
        ta1.h(3, defaultTag, ta1.g(2, defaultTag, ta1.g(1, defaultTag, builder, "eventType"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
