/*
 * Turns a ResultHolder into encoder output through the Firebase encoders ObjectEncoder interface.
 * The static block builds one FieldDescriptor when the class loads, and encode reads the holder's
 * ScoredLabel and hands it to the context under that descriptor.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes a ResultHolder's result as its single field.
 */
public final class IdentifiedLanguageEncoder implements ObjectEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();
    public static final FieldDescriptor IDENTIFIEDLANGUAGE_DESCRIPTOR;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifiedLanguage");
        // ta1.b gets field number 1 with default int encoding and returns the descriptor that
        // encode uses.
        IDENTIFIEDLANGUAGE_DESCRIPTOR = ta1.b(1, IntEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // If the value is not a ResultHolder, or the context is not an ObjectEncoderContext, these
        // casts throw ClassCastException.
        ResultHolder holder = (ResultHolder) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        ScoredLabel identifiedLanguage = holder.result;
        // No null check is made here, so a null result is passed to the context as is.
        objectEncoderContext.add(IDENTIFIEDLANGUAGE_DESCRIPTOR, identifiedLanguage);
    }
}
