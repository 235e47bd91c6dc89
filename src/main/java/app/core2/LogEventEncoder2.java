package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import encoding.FieldDescriptorBuilder;

public final class LogEventEncoder2 implements ObjectEncoder {
   public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();

   @Override
   public void encode(Object object, Object object2) {
      ta1.l(object);
      object2 = (ObjectEncoderContext)object2;
      throw null;
   }

   static {
      // Nested calls evaluate innermost first: "eventCount" gets number 1,
      // "inferenceDurationStats" number 2, and number 3 is added last.
      FieldDescriptorBuilder builder = new FieldDescriptorBuilder("logEventKey");
      zzal encoding = zzal.DEFAULT;
      ta1.h(3, encoding, ta1.g(2, encoding, ta1.g(1, encoding, builder, "eventCount"), "inferenceDurationStats"));
   }
}
