/*
 * Writes values as JSON through an android.util.JsonWriter that wraps the given Writer.
 * encodeObject picks the output by runtime type in a fixed order: null, Number, byte arrays as
 * Base64, other arrays and collections as JSON arrays, String-keyed maps as objects, then
 * exact-class object encoders, value encoders, enum names and finally the fallback encoder.
 * Encoders call back into the add methods of this same context, so nested values go to the same
 * writer. encodeField writes a field name and its value, and ignoreNullValues decides whether a
 * null field is left out or written as null.
 */
package json.encoding;

import data.descriptor.FieldDescriptor;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import data.descriptor.ValueEncoder;
import data.descriptor.ValueEncoderContext;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {

    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final boolean ignoreNullValues;
    public final ObjectEncoder fallbackEncoder;

    /**
     * ensureActive throws IllegalStateException once this is false; within this class it is only
     * read.
     */
    public boolean active = true;

    /**
     * The parameter named reader is the Writer the JsonWriter writes to. The maps and fallback are
     * stored by reference.
     */
    public JsonEncoderContext(Writer reader, HashMap objectEncoders, HashMap valueEncoders,
                              MultiEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(reader);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ValueEncoderContext addString(String str) throws IOException {
        ensureActive();
        writer.value(str);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
        // Goes through encodeField, so a null obj follows the ignoreNullValues rule.
        return encodeField(obj, descriptor.name);
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int i) throws IOException {
        // A primitive can't be null, so the name is written even when ignoreNullValues is set.
        String name = descriptor.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long j) throws IOException {
        String name = descriptor.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(j);
        return this;
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean z) throws IOException {
        ensureActive();
        writer.value(z);
        return this;
    }

    public final void ensureActive() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonEncoderContext encodeField(Object obj, String str) throws IOException {
        // True when ignoreNullValues is set: a null field is then dropped with its name. Otherwise
        // the name is written first and a null value becomes JSON null.
        if (!(!ignoreNullValues)) {
            if (obj == null) {
                return this;
            }
            ensureActive();
            writer.name(str);
            return encodeObject(obj);
        }
        ensureActive();
        writer.name(str);
        if (obj == null) {
            writer.nullValue();
            return this;
        }
        return encodeObject(obj);
    }

    /**
     * Order matters. For example, an Integer is written by writer.value(Number) before any encoder
     * lookup. A String or Boolean reaches the value encoders the builder registers.
     */
    public final JsonEncoderContext encodeObject(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureActive();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. For example, bytes
                // {1, 2, 3} become "AQID".
                writer.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            writer.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    writer.value(i);
                }
            } else if (obj instanceof long[]) {
                for (long j : (long[]) obj) {
                    ensureActive();
                    writer.value(j);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    writer.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    writer.value(z);
                }
            } else if (obj instanceof Number[]) {
                // Each element recurses, so a null element becomes JSON null.
                for (Number number : (Number[]) obj) {
                    encodeObject(number);
                }
            } else {
                // Any other array is treated as Object[]. For example, a String[] writes each
                // element through encodeObject.
                for (Object e2 : (Object[]) obj) {
                    encodeObject(e2);
                }
            }
            writer.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            writer.beginArray();
            for (Object encodeObject : ((Collection<?>) obj)) {
                encodeObject(encodeObject);
            }
            writer.endArray();
            return this;
        }
        if (obj instanceof Map) {
            writer.beginObject();
            // A non-String key fails the cast, and the ClassCastException is rethrown as
            // EncodingException naming the key and its class.
            for (Map.Entry entry : ((Map<?, ?>) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    // Values go through encodeField, so ignoreNullValues also drops null map
                    // entries.
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered class does not
        // match. Object encoder output is wrapped in braces.
        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }
        // A value encoder writes a bare value with no braces around it.
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        // Only reached when no encoder is registered for the enum's class. For example, constant
        // RED is written as "RED".
        if (obj instanceof Enum) {
            addString(((Enum) obj).name());
            return this;
        }
        // With a kind 0 MultiEncoder, the builder's default, this throws EncodingException after
        // beginObject has already been written.
        writer.beginObject();
        fallbackEncoder.encode(obj, this);
        writer.endObject();
        return this;
    }
}
