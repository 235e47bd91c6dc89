/*
 * Encodes a ValueHolder's Float value into the Firebase encoder context as confidenceThreshold,
 * and writes the two language-identification thresholds as null. Its three FieldDescriptors are
 * built once at class load. Each comes from a builder named after its field, with a number from 1
 * to 3 and IntEncoding.DEFAULT.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ConfidenceThresholdEncoder implements ObjectEncoder {
   public static final ConfidenceThresholdEncoder INSTANCE = new ConfidenceThresholdEncoder();
   public static final FieldDescriptor identifyLanguageThresholdField;
   public static final FieldDescriptor identifyAllLanguagesThresholdField;
   public static final FieldDescriptor confidenceThresholdField;

   @Override
   public void encode(Object value, Object encoderContext) throws IOException {
      // Throws ClassCastException unless value is a ValueHolder. The two identify thresholds are
      // always written as null, and only confidenceThreshold carries the holder's value, which may
      // itself be null.
      ValueHolder holder = (ValueHolder)value;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      context.add(identifyLanguageThresholdField, null);
      context.add(identifyAllLanguagesThresholdField, null);
      Float confidenceThreshold = holder.value;
      context.add(confidenceThresholdField, confidenceThreshold);
   }
   static {
      // The numbers follow the order in which encode adds the fields: 1 and 2 for the identify
      // thresholds, 3 for confidenceThreshold.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
      IntEncoding encoding = IntEncoding.DEFAULT;
      identifyLanguageThresholdField = ta1.b(1, encoding, builder);
      identifyAllLanguagesThresholdField = ta1.b(2, encoding, FieldDescriptor.builder("identifyAllLanguagesConfidenceThreshold"));
      confidenceThresholdField = ta1.b(3, encoding, FieldDescriptor.builder("confidenceThreshold"));
   }
}
