// Stand-in for the datatransport CCT log-request encoder: client info (package-private in
// transport-backend-cct, which is not a dependency) under the project's name: the value has
// no fields, so nothing is written.
package transport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientDetailsEncoder implements ObjectEncoder<ClientDetails> {
    public static final ClientDetailsEncoder INSTANCE = new ClientDetailsEncoder();

    @Override
    public void encode(ClientDetails value, ObjectEncoderContext context) {
    }
}
