/*
 * Holds a shared ObjectEncoder instance. At class load a FieldDescriptor builder named
 * "inferenceCommonLogEvent" passes through three nested ta1 helper calls, innermost first. The
 * calls take the numbers 1, 2 and 3, IntEncoding.DEFAULT and the names "options" and "imageInfo".
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class InferenceCommonLogEncoder implements ObjectEncoder {
   public static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

   @Override
   public void encode(Object value, Object context) {
      ta1.l(value);
      context = (ObjectEncoderContext)context;
      throw null;
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
      IntEncoding encoding = IntEncoding.DEFAULT;
      ta1.h(3, encoding, ta1.g(2, encoding, ta1.g(1, encoding, builder, "options"), "imageInfo"));
   }
}
