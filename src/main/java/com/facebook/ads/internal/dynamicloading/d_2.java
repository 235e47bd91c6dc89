package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class d_2 {

    public final c_2 b = new c_2(this);

    // Last method invoked on a proxy created by this instance
    public Method a;

    /**
     * Creates a recording proxy. Calling a method on it stores that Method in the owner's field a.
     */
    public final Object a(Class type) {
        return type.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{type}, this.b));
    }

}
