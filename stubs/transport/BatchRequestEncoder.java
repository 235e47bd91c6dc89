// Stand-in for the datatransport CCT log-request encoder: batch (package-private in
// transport-backend-cct, which is not a dependency) under the project's name: the value has
// no fields, so nothing is written.
package transport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BatchRequestEncoder implements ObjectEncoder<BatchRequest> {
    public static final BatchRequestEncoder INSTANCE = new BatchRequestEncoder();

    @Override
    public void encode(BatchRequest value, ObjectEncoderContext context) {
    }
}
