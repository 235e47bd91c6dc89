/*
 * A stateless ObjectEncoder shared as INSTANCE, whose static block runs once at class load and
 * passes two tags and field names through nested builder calls.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class EventTypeEncoder implements ObjectEncoder {

    public static final EventTypeEncoder INSTANCE = new EventTypeEncoder();

    static {
        // Tags 1 and 2 use DEFAULT integer encoding, with the names eventType and errorCode.
        ta1.h(
                2, IntEncoding.DEFAULT, ta1.g(
                        1, IntEncoding.DEFAULT,
                        FieldDescriptor.builder("eventType"), "errorCode"));
    }

    /**
     * The second argument must be an ObjectEncoderContext, or the cast throws ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
