// Stand-in for the gRPC provider type (R8 name) that app.util.AppUtils reads as a
// ServiceProviders.PriorityAccessor: availability (b) and priority (c), which gRPC keeps protected.
package io.grpc;

public abstract class c1_2 {
    public abstract boolean b();

    public abstract int c();
}
