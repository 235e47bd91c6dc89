package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import encoding.FieldDescriptorBuilder;

public final class ApiEncoder implements ObjectEncoder {
   public static final ApiEncoder INSTANCE = new ApiEncoder();

   @Override
   public void encode(Object object, Object object2) {
      ta1.l(object);
      object2 = (ObjectEncoderContext)object2;
      throw null;
   }

   static {
      // Only number 1 is registered under "api", and the result is not kept in any field.
      FieldDescriptorBuilder builder = new FieldDescriptorBuilder("api");
      ta1.h(1, zzal.DEFAULT, builder);
   }
}
