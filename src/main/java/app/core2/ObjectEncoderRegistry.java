/*
 * Encodes an object to a byte stream using the encoder registered for its exact runtime class.
 * Each encode call builds a fresh StreamEncoderContext that shares the registry's two maps and
 * fallback encoder, so nested values use the same lookups.
 */
package app.core2;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.encoding.StreamEncoderContext;
import data.descriptor.Encoder;
import data.descriptor.ObjectEncoder;

public final class ObjectEncoderRegistry {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public ObjectEncoderRegistry(
            HashMap hashMap,
            HashMap hashMap2,
            ObjectEncoder objectEncoder) {
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = objectEncoder;
    }

    public final void encode(ByteArrayOutputStream outputStream, Object obj)
            throws IOException {
        StreamEncoderContext encoderContext =
                new StreamEncoderContext(
                        outputStream,
                        this.objectEncoders,
                        this.valueEncoders,
                        this.fallbackEncoder);
        // A null object writes nothing, although the context has already been created.
        if (obj == null) {
            return;
        }
        // The lookup uses the exact class, so a subclass without its own entry throws
        // EncodingException. The value encoders and the fallback are not consulted at this level.
        Encoder encoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (encoder != null) {
            encoder.encode(obj, encoderContext);
        } else {
            throw new EncodingException("No encoder for " + obj.getClass());
        }
    }
}
