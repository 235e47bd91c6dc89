/*
 * Lets an encoder write exactly one value for one field into an outer object encoder context. The
 * variant fixed at construction picks the outer type: 0 means ReceiveStreamCallback, and any other
 * value means StreamEncoderContext. Each add call forwards the current fieldDescriptor and
 * skipNullValues to that outer context. Both fields are set before a value is added, and
 * freshValueWritten rejects a second value.
 */
package app.core2;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

import app.encoding.StreamEncoderContext;
import data.descriptor.FieldDescriptor;
import data.descriptor.ObjectEncoderContext;
import data.descriptor.ValueEncoderContext;

public final class FieldValueEncoderContext implements ValueEncoderContext {
    public final ObjectEncoderContext outerContext;
    public final int variant;
    /**
     * Passed unchanged to the outer context as the field that the value belongs to.
     */
    public FieldDescriptor fieldDescriptor;
    /**
     * Becomes true on the first add call. Any later add call throws EncodingException instead of
     * writing again.
     */
    public boolean freshValueWritten = false;
    /**
     * Forwarded with every value, so the outer context decides how to treat empty or default
     * values.
     */
    public boolean skipNullValues = false;

    public FieldValueEncoderContext(ObjectEncoderContext objectEncoderContext, int variant) {
        this.variant = variant;
        this.outerContext = objectEncoderContext;
    }

    @Override
    public final ValueEncoderContext addString(String str) throws IOException {
        // The outer context is cast on each call, so a variant that does not match its real type
        // fails here with ClassCastException.
        switch (this.variant) {
            case 0:
            {
                if (!this.freshValueWritten) {
                    this.freshValueWritten = true;
                    ReceiveStreamCallback receiveStreamCallback = (ReceiveStreamCallback) this.outerContext;
                    receiveStreamCallback.addString(this.fieldDescriptor, str, this.skipNullValues);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            }
            default:
            {
                if (!this.freshValueWritten) {
                    this.freshValueWritten = true;
                    StreamEncoderContext streamEncoderContext = (StreamEncoderContext) this.outerContext;
                    streamEncoderContext.addString(this.fieldDescriptor, str, this.skipNullValues);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            }
        }
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean z3) throws IOException {
        switch (this.variant) {
            case 0:
            {
                if (!this.freshValueWritten) {
                    this.freshValueWritten = true;
                    ReceiveStreamCallback receiveStreamCallback = (ReceiveStreamCallback) this.outerContext;
                    // Booleans have no dedicated call and are written through addInt as 1 or 0.
                    receiveStreamCallback.addInt(this.fieldDescriptor, z3 ? 1 : 0, this.skipNullValues);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            }
            default:
            {
                if (!this.freshValueWritten) {
                    this.freshValueWritten = true;
                    StreamEncoderContext streamEncoderContext = (StreamEncoderContext) this.outerContext;
                    streamEncoderContext.addInt(this.fieldDescriptor, z3 ? 1 : 0, this.skipNullValues);
                    return this;
                }
                throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
            }
        }
    }
}
