package json.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.EncodingException;

import mapentry.MapEntryFields;

import java.io.IOException;
import java.util.Map;

/** An {@link ObjectEncoder} that writes a map entry as key and value fields, or throws for a type without an encoder. */
public final class MultiEncoder implements ObjectEncoder {
    /**
     * kind 1 writes the entry as two fields, key then value. kind 0 and every other kind always
     * throw EncodingException naming the value's canonical class name.
     */
    @Override
    public final void encode(Object obj, Object objectEncoderContext2) throws IOException {
        switch (kind) {
            case 0:
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objectEncoderContext2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry mapEntry = (Map.Entry) obj;
                ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext2;
                // Both fields go through ctx.add, so a null key or value follows the context's
                // null-field handling.
                ctx.add(MapEntryFields.key, mapEntry.getKey());
                ctx.add(MapEntryFields.value, mapEntry.getValue());
                return;
            default:
                ObjectEncoderContext ctx2 = (ObjectEncoderContext) objectEncoderContext2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }

    // 1 encodes map entries; any other value throws
    public final int kind;

    public MultiEncoder(int kind) {
        this.kind = kind;
    }
}
