// Stand-in for gRPC's CompositeReadableBuffer read operation (package-private in grpc-core) under
// its R8 name.
package io.grpc.internal;

public interface m0_2 {
    int d(ReadableBuffer buffer, int length, Object destination, int value);
}
