// Stand-in for the datatransport CCT log-request encoder: log event (package-private in
// transport-backend-cct, which is not a dependency) under the project's name: the value has
// no fields, so nothing is written.
package transport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class EventEncoder implements ObjectEncoder<Event> {
    public static final EventEncoder INSTANCE = new EventEncoder();

    @Override
    public void encode(Event value, ObjectEncoderContext context) {
    }
}
