// Stand-in for an outline helper class of Google Mobile Ads (com.google.android.gms:play-services-ads,
// which the registry does not serve): its static helpers build firebase-encoders field descriptors
// with a protobuf tag, guard a cast to a type that was never created, and concatenate a message. app.compat.CompatHelper also takes it as a constructor argument.
package com.google.android.gms.internal.ads;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ta1 {
    private ta1() {
    }

    /** Builds the field with the given protobuf tag and integer encoding. */
    public static FieldDescriptor b(int tag, Protobuf.IntEncoding encoding, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).intEncoding(encoding).build()).build();
    }

    /** Builds the field with its tag and starts the builder of the field named next. */
    public static FieldDescriptor.Builder g(int tag, Protobuf.IntEncoding encoding, FieldDescriptor.Builder builder, String next) {
        b(tag, encoding, builder);
        return FieldDescriptor.builder(next);
    }

    /** Builds the last field of a chain with its tag. */
    public static void h(int tag, Protobuf.IntEncoding encoding, FieldDescriptor.Builder builder) {
        b(tag, encoding, builder);
    }

    /** A cast to a type of which no instance exists: only null passes. */
    public static void l(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }

    /** Text followed by a number. */
    public static String d(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
