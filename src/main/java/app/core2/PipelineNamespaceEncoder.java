/*
 * Singleton ObjectEncoder whose static initializer starts a FieldDescriptor builder named
 * pipelineNamespace. It chains it through five ta1.g calls and one ta1.h call numbered 1 to 6, all
 * with the default protobuf int encoding. These add the names name, clientLibraryName,
 * clientLibraryVersion, minClientLibraryVersion and maxClientLibraryVersion.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class PipelineNamespaceEncoder implements ObjectEncoder {
    public static final PipelineNamespaceEncoder INSTANCE = new PipelineNamespaceEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("pipelineNamespace");
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        ta1.h(6, intEncoding,
                ta1.g(5, intEncoding,
                ta1.g(4, intEncoding,
                ta1.g(3, intEncoding, ta1.g(2, intEncoding, ta1.g(1, intEncoding, builder, "name"), "clientLibraryName"),
                "clientLibraryVersion"), "minClientLibraryVersion"), "maxClientLibraryVersion"));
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
