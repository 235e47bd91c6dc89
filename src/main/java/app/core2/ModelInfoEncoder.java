package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;

import encoding.FieldDescriptorBuilder;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder("modelType");
        zzal defaultEncoding = zzal.DEFAULT;
        // The nested calls run innermost first: tags 1 and 2 go with "isDownloaded" and
        // "modelName", and tag 3 is applied last.
        ta1.h(3, defaultEncoding, ta1.g(2, defaultEncoding, ta1.g(1, defaultEncoding, builder, "isDownloaded"), "modelName"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
