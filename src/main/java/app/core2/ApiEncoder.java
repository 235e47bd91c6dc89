/*
 * Holds a stateless ObjectEncoder singleton. At class load it starts a FieldDescriptor builder
 * named "api" and passes it, with the number 1 and IntEncoding.DEFAULT, to a ta1 helper.
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class ApiEncoder implements ObjectEncoder {
   public static final ApiEncoder INSTANCE = new ApiEncoder();

   @Override
   public void encode(Object value, Object context) {
      ta1.l(value);
      context = (ObjectEncoderContext)context;
      throw null;
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("api");
      ta1.h(1, IntEncoding.DEFAULT, builder);
   }
}
