/*
 * A stateless ObjectEncoder used through one shared INSTANCE; its static block runs once at class
 * load and passes four tags and field names through nested builder calls.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class ModelConfigEncoder implements ObjectEncoder {

    public static final ModelConfigEncoder INSTANCE = new ModelConfigEncoder();

    static {
        // Tags 1 to 4 all use DEFAULT integer encoding; the names supportedFormats, durationMs,
        // errorCode and allowManualInput appear in the nested calls.
        ta1.h(
                4, IntEncoding.DEFAULT, ta1.g(
                        3, IntEncoding.DEFAULT, ta1.g(
                                2, IntEncoding.DEFAULT, ta1.g(
                                        1, IntEncoding.DEFAULT,
                                        FieldDescriptor.builder("supportedFormats"), "durationMs"),
                                "errorCode"), "allowManualInput"));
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
