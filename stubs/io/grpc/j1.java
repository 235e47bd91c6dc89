// Stand-in for gRPC's trusted ASCII metadata marshaller (package-private in grpc-api) under its R8
// name: the two members that retrofit2.a_2 implements for status codes.
package io.grpc;

import java.io.Serializable;

public interface j1 {
    byte[] h(Serializable value);

    Object p(byte[] serialized);
}
