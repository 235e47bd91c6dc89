/*
 * A stateless ObjectEncoder used through its single INSTANCE; its static block runs once at class
 * load and passes five tag numbers and names through nested builder calls.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class DetectionResultEncoder implements ObjectEncoder {

    public static final DetectionResultEncoder INSTANCE = new DetectionResultEncoder();

    static {
        // Tags 1 to 5 all use DEFAULT integer encoding, with the names errorCode, hasResult,
        // isColdCall, imageInfo and detectorOptions in the nested calls.
        ta1.h(
                5, IntEncoding.DEFAULT, ta1.g(
                        4, IntEncoding.DEFAULT, ta1.g(
                                3, IntEncoding.DEFAULT, ta1.g(
                                        2, IntEncoding.DEFAULT, ta1.g(
                                                1, IntEncoding.DEFAULT,
                                                FieldDescriptor.builder("errorCode"), "hasResult"),
                                        "isColdCall"), "imageInfo"), "detectorOptions"));
    }

    /**
     * The second argument must be an ObjectEncoderContext; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        ta1.l(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
