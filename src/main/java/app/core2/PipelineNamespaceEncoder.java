package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import fields.FieldDescriptorBuilder;

public final class PipelineNamespaceEncoder implements ObjectEncoder {
    public static final PipelineNamespaceEncoder INSTANCE = new PipelineNamespaceEncoder();

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("pipelineNamespace");
        zzal intEncoding = zzal.DEFAULT;
        ta1.h(6, intEncoding,
                ta1.g(5, intEncoding,
                ta1.g(4, intEncoding,
                ta1.g(3, intEncoding, ta1.g(2, intEncoding, ta1.g(1, intEncoding, builder, "name"), "clientLibraryName"),
                "clientLibraryVersion"), "minClientLibraryVersion"), "maxClientLibraryVersion"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
