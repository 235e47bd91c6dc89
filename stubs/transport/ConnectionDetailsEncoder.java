// Stand-in for the datatransport CCT log-request encoder: network connection info (package-private in
// transport-backend-cct, which is not a dependency) under the project's name: the value has
// no fields, so nothing is written.
package transport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ConnectionDetailsEncoder implements ObjectEncoder<ConnectionDetails> {
    public static final ConnectionDetailsEncoder INSTANCE = new ConnectionDetailsEncoder();

    @Override
    public void encode(ConnectionDetails value, ObjectEncoderContext context) {
    }
}
