/*
 * Records the last non-toString method invoked on a proxy into the owning d_2's field a and
 * returns null, so these proxies only capture method references.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class c_2 implements InvocationHandler {

    public final d_2 a;

    public c_2(d_2 owner) {
        this.a = owner;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] arguments) {
         // Remember the invoked method on the owner
         if (!"toString".equals(method.getName())) {
           this.a.a = method;
          }

             return null;
        }

    }
