/*
 * Provides a singleton Firebase ObjectEncoder. Its static initializer starts a FieldDescriptor
 * builder named modelType and hands it, with the names isDownloaded and modelName, the numbers 1
 * to 3 and IntEncoding.DEFAULT, to nested ta1.g and ta1.h calls.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.FieldDescriptor;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("modelType");
        IntEncoding defaultEncoding = IntEncoding.DEFAULT;
        ta1.h(3, defaultEncoding, ta1.g(2, defaultEncoding, ta1.g(1, defaultEncoding, builder, "isDownloaded"), "modelName"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
