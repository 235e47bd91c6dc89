// Stand-in for the gRPC provider type (R8 name) that a ServiceProviders.PriorityAccessor reads:
// gRPC keeps the providers' isAvailable() and priority() protected, out of reach of app code.
package io.grpc;

public abstract class y0_2 {
    public abstract boolean H();

    public abstract int G();
}
