/*
 * Holds a shared ObjectEncoder instance. At class load a FieldDescriptor builder named
 * "logEventKey" passes through three nested ta1 helper calls, innermost first. The calls take the
 * numbers 1, 2 and 3, IntEncoding.DEFAULT and the names "eventCount" and "inferenceDurationStats".
 */
package app.core2;

import com.google.android.gms.internal.ads.ta1;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;

public final class LogEventEncoder2 implements ObjectEncoder {
   public static final LogEventEncoder2 INSTANCE = new LogEventEncoder2();

   @Override
   public void encode(Object value, Object context) {
      ta1.l(value);
      context = (ObjectEncoderContext)context;
      throw null;
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
      IntEncoding encoding = IntEncoding.DEFAULT;
      ta1.h(3, encoding, ta1.g(2, encoding, ta1.g(1, encoding, builder, "eventCount"), "inferenceDurationStats"));
   }
}
