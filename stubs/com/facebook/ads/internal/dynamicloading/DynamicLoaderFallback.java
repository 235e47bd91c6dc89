// Stand-in for the Audience Network SDK's fallback loader (the SDK is not served): the method
// match, the listener registry and the error report that the project's no-op API proxy uses.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class DynamicLoaderFallback {
    public static final WeakHashMap<Object, AdListener> sApiProxyToAdListenersMap = new WeakHashMap<>();

    private DynamicLoaderFallback() {
    }

    public static boolean equalsMethods(Method first, Method second) {
        return first != null && second != null && first.getName().equals(second.getName())
                && Arrays.equals(first.getParameterTypes(), second.getParameterTypes());
    }

    /** Tells the listener registered for this ad proxy that the SDK is not there. */
    public static boolean reportError(Object proxy, Map<Object, Ad> adsByProxy) {
        AdListener listener = sApiProxyToAdListenersMap.get(proxy);
        if (listener == null) {
            return false;
        }
        listener.onError(adsByProxy.get(proxy), new AdError(-1, DynamicLoaderFactory.createErrorMessage(null)));
        return true;
    }
}
