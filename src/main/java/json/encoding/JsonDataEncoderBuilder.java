/*
 * Keeps per-class JSON encoders in two maps, one for object encoders and one for value encoders,
 * and keeps each class in at most one of them, since registering either kind removes the class
 * from the other map. The constructor seeds value encoders for String, Boolean and Date and sets
 * the fallback to unknownTypeEncoder. The two maps, the fallback and ignoreNullValues have the
 * same types as the arguments JsonEncoderContext takes.
 */
package json.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import com.google.firebase.encoders.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class JsonDataEncoderBuilder implements EncoderConfig {
    /**
     * Kind 0 makes encode throw EncodingException naming the object's canonical class name.
     */
    public static final MultiEncoder unknownTypeEncoder = new MultiEncoder(0);
    public static final PrimitiveEncoder stringEncoder = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder booleanEncoder = new PrimitiveEncoder(1);
    public static final NetworkEventDispatcher dateEncoder = new NetworkEventDispatcher();
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MultiEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    public JsonDataEncoderBuilder() {
        HashMap hashMap = new HashMap();
        objectEncoders = hashMap;
        HashMap hashMap2 = new HashMap();
        valueEncoders = hashMap2;
        MultiEncoder objectEncoder = unknownTypeEncoder;
        fallbackEncoder = objectEncoder;
        ignoreNullValues = false;
        hashMap.remove(String.class);
        hashMap2.put(String.class, stringEncoder);
        hashMap.remove(Boolean.class);
        hashMap2.put(Boolean.class, booleanEncoder);
        hashMap.remove(Date.class);
        hashMap2.put(Date.class, dateEncoder);
    }

    /**
     * An object encoder replaces any value encoder for the same class. Returns this for chaining.
     */
    @Override
    public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    /**
     * A value encoder replaces any object encoder for the same class, as the constructor does for
     * its three types. Returns this for chaining.
     */
    @Override
    public final EncoderConfig registerEncoder(Class type, ValueEncoder encoder) {
        objectEncoders.remove(type);
        valueEncoders.put(type, encoder);
        return this;
    }
}
