/*
 * Writes a bare JSON value. Kind 0 casts the object to String, and any other kind unboxes it as a
 * Boolean.
 */
package json.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {

    @Override
    public final void encode(Object obj, Object objectEncoderContext2) throws IOException {
        switch (kind) {
            default:
                ValueEncoderContext ctx2 = (ValueEncoderContext) objectEncoderContext2;
                // Unboxing throws NullPointerException for null and ClassCastException for a
                // non-Boolean.
                ctx2.add((boolean) (Boolean) obj);
                return;
            case 0:
                String str = (String) obj;
                ((ValueEncoderContext) objectEncoderContext2).add(str);
        }
    }

    // 0 encodes strings; any other value encodes booleans
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }
}
