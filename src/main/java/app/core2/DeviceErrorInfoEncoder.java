package app.core2;

import com.google.android.gms.internal.ads.ProtoFieldHelper;
import com.google.android.gms.internal.mlkit_language_id_common.IntEncoding;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.field.FieldDescriptorBuilder;

/**
 * Encodes a device error info object; the static block tags its fields deviceInfos and errorInfo
 * as 1 and 2, in the order they are named.
 */
public final class DeviceErrorInfoEncoder implements ObjectEncoder {
    /**
     * The class holds no state, so this one shared instance serves every caller.
     */
    public static final DeviceErrorInfoEncoder INSTANCE = new DeviceErrorInfoEncoder();

    static {
        // field descriptors with their protobuf tags
        ProtoFieldHelper.withTag(2, IntEncoding.DEFAULT, ProtoFieldHelper.withTagThenNext(1, IntEncoding.DEFAULT, new FieldDescriptorBuilder("deviceInfos"), "errorInfo"));
    }

    @Override // data.descriptor.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        // The value is checked before the context is cast.
        ProtoFieldHelper.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
