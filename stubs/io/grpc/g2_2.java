// Stand-in for gRPC's ServiceProviders.PriorityAccessor (package-private in grpc-api) under its R8
// name: whether a provider is available, and its priority.
package io.grpc;

public interface g2_2 {
    boolean b(Object provider);

    int f(Object provider);
}
