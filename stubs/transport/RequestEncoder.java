// Stand-in for the datatransport CCT log-request encoder: request (package-private in
// transport-backend-cct, which is not a dependency) under the project's name: the value has
// no fields, so nothing is written.
package transport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RequestEncoder implements ObjectEncoder<Request> {
    public static final RequestEncoder INSTANCE = new RequestEncoder();

    @Override
    public void encode(Request value, ObjectEncoderContext context) {
    }
}
