package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.mlkit_language_id_common.zzal;

import data.descriptor.ObjectEncoder;
import data.descriptor.ObjectEncoderContext;
import encoding.FieldDescriptorBuilder;

public final class IdentifiedLanguagesEncoder implements ObjectEncoder {
   public static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();

   @Override
   public void encode(Object object, Object object2) {
      ta1.l(object);
      object2 = (ObjectEncoderContext)object2;
      throw null;
   }
   static {
      // Only number 1 is registered under "identifiedLanguages", and the result is not kept in any
      // field.
      FieldDescriptorBuilder builder = new FieldDescriptorBuilder("identifiedLanguages");
      ta1.h(1, zzal.DEFAULT, builder);
   }
}
