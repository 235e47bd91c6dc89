// Stand-in for ML Kit's copy of firebase-encoders-proto's protobuf encoder context (not public in
// com.google.mlkit:language-id-common nor in firebase-encoders-proto): the charset and the two
// field descriptors of a map entry (key = tag 1, value = tag 2) that the encoders here read.
package app.core2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReceiveStreamCallback {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final FieldDescriptor MAP_KEY =
            FieldDescriptor.builder("key").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor MAP_VALUE =
            FieldDescriptor.builder("value").withProperty(AtProtobuf.builder().tag(2).build()).build();

    private ReceiveStreamCallback() {
    }
}
