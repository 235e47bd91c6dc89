/*
 * Answers calls on reflection proxies that have no real implementation behind them. Void methods
 * may report an error, other primitives return their default value, Strings return an empty
 * string, and object-returning calls return a proxy so that call chains keep working. Along the
 * way it records in shared maps which Ad, listener and parent proxy belong to each proxy, and
 * reportError receives the proxy together with the ads map.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class b_2 implements InvocationHandler {

        public final List<Method> a;
        // Ads keyed by the proxy they belong to
        public final Map<Object, Ad> b;
        public final List<Method> c;
        public final List<Method> d;
        // Proxies keyed by the proxy that created them
        public final Map<Object, Object> e;
        public final List<Method> f;
        public final List<Method> g;
        public final Method h;
        public final Method i;

        public b_2(
            ArrayList voidMethods,
            HashMap adsByProxy,
            ArrayList secondaryVoidMethods,
            ArrayList listenerMethods,
            HashMap proxyToTarget,
            ArrayList proxyMethods,
            ArrayList adMethods,
            Method primaryAdMethod,
            Method secondaryAdMethod
        ) {
            this.a = voidMethods;
            this.b = adsByProxy;
            this.c = secondaryVoidMethods;
            this.d = listenerMethods;
            this.e = proxyToTarget;
            this.f = proxyMethods;
            this.g = adMethods;
            this.h = primaryAdMethod;
            this.i = secondaryAdMethod;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getReturnType().isPrimitive()) {
                if (method.getReturnType().equals(Void.TYPE)) {
                    // Each matching method triggers reportError with the proxy and the ads map. A
                    // true result stops this list, but the list in c is still scanned.
                    for (Method voidMethod : this.a) {
                        if (DynamicLoaderFallback.equalsMethods(method, voidMethod) && DynamicLoaderFallback.reportError(proxy, this.b)) {
                            break;
                        }
                    }
                    for (Method voidMethod : this.c) {
                        if (DynamicLoaderFallback.equalsMethods(method, voidMethod) && DynamicLoaderFallback.reportError(proxy, this.b)) {
                            break;
                        }
                    }
                    return null;
                }

                // Default value of the primitive return type
                return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
            } else if (method.getReturnType().equals(String.class)) {
                // Any String-returning method yields an empty string instead of null.
                return "";
            } else {

                Object newProxyInstance;
                // Returning the same proxy when the method returns its own interface keeps
                // builder-style chains on one object, so map entries keyed by that proxy still
                // apply.
                if (method.getReturnType().equals(proxy.getClass().getInterfaces()[0])) {
                    newProxyInstance = proxy;
                } else {
                    newProxyInstance = Proxy.newProxyInstance(
                        DynamicLoaderFallback.class.getClassLoader(),
                        new Class[]{method.getReturnType()},
                        this
                    );
                }

                // args[0] must be an AdListener. It is stored against the object that e maps the
                // current proxy to, and HashMap.get gives null when nothing was recorded.
                for (Method listenerMethod : this.d) {
                    if (DynamicLoaderFallback.equalsMethods(method, listenerMethod)) {
                        DynamicLoaderFallback.sApiProxyToAdListenersMap.put(this.e.get(proxy), (AdListener) args[0]);
                        break;
                    }
                }

                // There is no break here, so every matching entry repeats the same put, linking
                // the new proxy back to the proxy that produced it.
                for (Method proxyMethod : this.f) {
                    if (DynamicLoaderFallback.equalsMethods(method, proxyMethod)) {
                        this.e.put(newProxyInstance, proxy);
                    }
                }

                // Every Ad among the arguments is mapped to the returned proxy; with several Ad
                // arguments, the last one wins.
                for (Method adMethod : this.g) {
                    if (DynamicLoaderFallback.equalsMethods(method, adMethod)) {
                        Object[] argArray = args;
                        int argCount = args.length;

                        for (int index = 0; index < argCount; ++index) {
                            Object arg = argArray[index];
                            if (arg instanceof Ad) {
                                this.b.put(newProxyInstance, (Ad) arg);
                            }
                        }
                    }
                }

                // Both h and i expect at least two arguments with an Ad first; that Ad is keyed by
                // the second argument.
                if (DynamicLoaderFallback.equalsMethods(method, this.h)) {
                    this.b.put(args[1], (Ad) args[0]);
                }

                if (DynamicLoaderFallback.equalsMethods(method, this.i)) {
                    this.b.put(args[1], (Ad) args[0]);
                }

                return newProxyInstance;
            }
        }


}
