package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.descriptor.FieldDescriptor;
import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import encoding.FieldDescriptorBuilder;

import java.io.IOException;

public final class ConfidenceThresholdEncoder implements ObjectEncoder {
   public static final ConfidenceThresholdEncoder INSTANCE = new ConfidenceThresholdEncoder();
   public static final FieldDescriptor identifyLanguageThresholdField;
   public static final FieldDescriptor identifyAllLanguagesThresholdField;
   public static final FieldDescriptor confidenceThresholdField;

   @Override
   public void encode(Object value, Object encoderContext) throws IOException {
      // Throws ClassCastException unless value is a ValueHolder2. The two identify thresholds are
      // always written as null, and only confidenceThreshold carries the holder's value, which may
      // itself be null.
      ValueHolder2 holder = (ValueHolder2)value;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      context.add(identifyLanguageThresholdField, null);
      context.add(identifyAllLanguagesThresholdField, null);
      Float confidenceThreshold = holder.confidenceThreshold;
      context.add(confidenceThresholdField, confidenceThreshold);
   }
   static {
      // Numbers 1, 2 and 3 match the order in which encode adds the fields.
      FieldDescriptorBuilder builder = new FieldDescriptorBuilder("identifyLanguageConfidenceThreshold");
      zzal encoding = zzal.DEFAULT;
      identifyLanguageThresholdField = ta1.b(1, encoding, builder);
      identifyAllLanguagesThresholdField = ta1.b(2, encoding, new FieldDescriptorBuilder("identifyAllLanguagesConfidenceThreshold"));
      confidenceThresholdField = ta1.b(3, encoding, new FieldDescriptorBuilder("confidenceThreshold"));
   }
}
