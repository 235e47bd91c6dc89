// Stand-in for the map-entry field descriptors that firebase-encoders-proto keeps private: the
// key as protobuf field 1 and the value as field 2.
package mapentry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class MapEntryFields {
    public static final FieldDescriptor key =
            FieldDescriptor.builder("key").withProperty(new AtProtobuf().tag(1).build()).build();
    public static final FieldDescriptor value =
            FieldDescriptor.builder("value").withProperty(new AtProtobuf().tag(2).build()).build();
}
