// Stand-in for the datatransport CCT log-request encoder: Android client info (package-private in
// transport-backend-cct, which is not a dependency) under the project's name: the value has
// no fields, so nothing is written.
package transport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DeviceDetailsEncoder implements ObjectEncoder<DeviceDetails> {
    public static final DeviceDetailsEncoder INSTANCE = new DeviceDetailsEncoder();

    @Override
    public void encode(DeviceDetails value, ObjectEncoderContext context) {
    }
}
