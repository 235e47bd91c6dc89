/*
 * Encodes a Map.Entry as two fields: the key under ReceiveStreamCallback.MAP_KEY and the value
 * under MAP_VALUE, written in that order into the ObjectEncoderContext. Any value that is not a
 * Map.Entry fails with ClassCastException. Callers use the single shared INSTANCE.
 */
package app.core2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        Charset charset = ReceiveStreamCallback.CHARSET;
        Object key = entry.getKey();
        objectEncoderContext.add(ReceiveStreamCallback.MAP_KEY, key);
        objectEncoderContext.add(ReceiveStreamCallback.MAP_VALUE, entry.getValue());
    }
}
