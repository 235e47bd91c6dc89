/*
 * Exposes one shared ObjectEncoder. At class load a FieldDescriptor builder named
 * "detectorOptions" goes through nested ta1 helper calls with IntEncoding.DEFAULT, the numbers 1
 * and 2, and the name "errorCode".
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class DetectorOptionsEncoder2 implements ObjectEncoder {
   public static final DetectorOptionsEncoder2 INSTANCE = new DetectorOptionsEncoder2();

   @Override
   public void encode(Object value, Object context) {
      ta1.l(value);
      context = (ObjectEncoderContext)context;
      throw null;
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
      IntEncoding encoding = IntEncoding.DEFAULT;
      // The inner call, with 1 and "errorCode", runs before the outer call with 2.
      ta1.h(2, encoding, ta1.g(1, encoding, builder, "errorCode"));
   }
}
