// Stand-in for ML Kit's shared-preferences component factory (R8 name): it creates the
// app.sdk.InstanceIdProvider from the component's context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.sdk.InstanceIdProvider;

import com.google.firebase.components.ComponentFactory;

public final class e80 {
    public static final ComponentFactory<InstanceIdProvider> c =
            container -> new InstanceIdProvider(container.get(Context.class));
}
