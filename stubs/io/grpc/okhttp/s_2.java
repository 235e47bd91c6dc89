// Stand-in for gRPC-OkHttp's writable buffer (package-private in grpc-okhttp) under its R8 name: an
// okio buffer and its capacity.
package io.grpc.okhttp;

import okio.Buffer;

public final class s_2 {
    public final Buffer buffer;
    public final int capacity;

    public s_2(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }
}
