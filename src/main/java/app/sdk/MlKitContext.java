package app.sdk;

import android.content.Context;

import app.components.Component;
import app.components.ComponentDiscovery;
import app.components.ComponentRuntime;
import app.components.RegistrarProcessors;
import app.net.ResponseTools;

import com.google.android.gms.tasks.z_2;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;

public final class MlKitContext {
    public static final Object lock = new Object();
    public ComponentRuntime componentRuntime;

    public static MlKitContext instance;

    /**
     * Returns the context registered during initialize, which is the application context when one
     * exists.
     */
    public final Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }

    public static void initialize(Context context) {
        synchronized (lock) {
            // A second initialize fails. The instance is published inside the lock, before its
            // components exist.
            com.cloud.sdk.commonutil.util.i_2.n("MlKitContext is already initialized", instance == null);
            MlKitContext mlKitContext = new MlKitContext();
            instance = mlKitContext;

            // Prefers the application context so no activity is retained, and falls back to the
            // given context when it is null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            ArrayList allComponents =
                    new ComponentDiscovery(context, new ResponseTools(MlKitComponentDiscoveryService.class)).discover();
            z_2 executor = com.google.android.gms.tasks.k_2.a;
            ArrayList registrars = new ArrayList<>();
            ArrayList components = new ArrayList<>();
            registrars.addAll(allComponents);
            // Registers this context and MlKitContext as components, so getApplicationContext
            // resolves through the runtime.
            components.add(Component.of(context, Context.class));
            components.add(Component.of(mlKitContext, MlKitContext.class));
            mlKitContext.componentRuntime = new ComponentRuntime(
                    executor,
                    registrars,
                    components,
                    RegistrarProcessors.DEFAULT);
            mlKitContext.componentRuntime.initialize(true);
        }
    }

    public static MlKitContext getInstance() {
        synchronized (lock) {
            // Fails if initialize has not run yet.
            com.cloud.sdk.commonutil.util.i_2.n("MlKitContext has not been initialized", instance != null);
            MlKitContext mlKitContext = instance;
            com.cloud.sdk.commonutil.util.i_2.m(mlKitContext);
            return mlKitContext;
        }
    }

    public final Object getComponent(Class componentClass) {
        // A context that is no longer the current instance rejects lookups.
        com.cloud.sdk.commonutil.util.i_2.n("MlKitContext has been deleted", instance == MlKitContext.this);
        com.cloud.sdk.commonutil.util.i_2.m(componentRuntime);
        return componentRuntime.get(componentClass);
    }
}
