/*
 * Encodes a ScoredLabel for the Firebase encoder framework as two fields: its score under the
 * descriptor named confidence and its label under languageCode. Both descriptors are built in the
 * static block with numbers 1 and 2 and IntEncoding.DEFAULT passed to ta1.b. Class initialization
 * finishes before any call to encode through INSTANCE, so those calls find the descriptors set.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;


import java.io.IOException;

public final class LanguageConfidenceEncoder implements ObjectEncoder {
    public static final LanguageConfidenceEncoder INSTANCE = new LanguageConfidenceEncoder();
    public static final FieldDescriptor confidenceDescriptor;
    public static final FieldDescriptor languageCodeDescriptor;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("confidence");
        IntEncoding defaultEncoding = IntEncoding.DEFAULT;
        confidenceDescriptor = ta1.b(1, defaultEncoding, builder);
        languageCodeDescriptor = ta1.b(2, defaultEncoding, FieldDescriptor.builder("languageCode"));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be a ScoredLabel and context an ObjectEncoderContext, or the casts throw
        // ClassCastException. The score is written before the label.
        ScoredLabel languageIdentificationResult = (ScoredLabel) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        Float score = languageIdentificationResult.score;
        encoderContext.add(confidenceDescriptor, score);
        encoderContext.add(languageCodeDescriptor, languageIdentificationResult.label);
    }
}
