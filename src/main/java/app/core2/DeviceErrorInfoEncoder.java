/*
 * A shared Firebase ObjectEncoder for a record pairing deviceInfos with errorInfo. When the class
 * loads, the static block passes those two names, with tags 1 and 2 and default int encoding, to
 * ta1. Callers use the single INSTANCE rather than constructing their own.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class DeviceErrorInfoEncoder implements ObjectEncoder {
    public static final DeviceErrorInfoEncoder INSTANCE = new DeviceErrorInfoEncoder();

    static {
        // field descriptors with their protobuf tags
        ta1.h(2, IntEncoding.DEFAULT, ta1.g(1, IntEncoding.DEFAULT, FieldDescriptor.builder("deviceInfos"), "errorInfo"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        ta1.l(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
