/*
 * Declares an ObjectEncoder singleton whose static block passes IntEncoding.DEFAULT and a builder
 * named inferenceCommonLogEvent through nested ta1 calls. The innermost call pairs number 1 with
 * imageInfo, and the outer ta1.h call adds number 2.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ImageInfoEncoder implements ObjectEncoder {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        IntEncoding defaultTag = IntEncoding.DEFAULT;
        ta1.h(2, defaultTag, ta1.g(1, defaultTag, builder, "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
