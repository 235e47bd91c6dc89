/*
 * Process-wide holder of an ML Kit component runtime. initialize must run exactly once before
 * getInstance or getComponent. It finds registrars through MlKitComponentDiscoveryService, adds
 * the Context and this object as components, and starts the eager components. Static access to
 * instance goes through lock.
 */
package app.sdk;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRuntime;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class MlKitContext {
    public static final Object lock = new Object();
    public ComponentRuntime componentRuntime;

    public static MlKitContext instance;

    public final Context getApplicationContext() {
        // Context was registered as a component in initialize, so this returns the application
        // context, or the original context if it had none.
        return (Context) getComponent(Context.class);
    }

    public static void initialize(Context context) {
        synchronized (lock) {
            // A second call throws IllegalStateException instead of replacing the runtime.
            Preconditions.checkState(instance == null, "MlKitContext is already initialized");
            MlKitContext mlKitContext = new MlKitContext();
            // This is assigned while lock is still held, so getInstance on another thread blocks
            // until the runtime below is set.
            instance = mlKitContext;

            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                // The given context is used only when getApplicationContext returns null.
                context = applicationContext;
            }
            ArrayList allComponents =
                    new ArrayList(ComponentDiscovery.forContext(context, MlKitComponentDiscoveryService.class).discover());
            Executor executor = TaskExecutors.MAIN_THREAD;
            ArrayList registrars = new ArrayList<>();
            ArrayList components = new ArrayList<>();
            registrars.addAll(allComponents);
            components.add(Component.of(context, Context.class));
            components.add(Component.of(mlKitContext, MlKitContext.class));
            mlKitContext.componentRuntime = new ComponentRuntime(
                    executor,
                    registrars,
                    (Component[]) components.toArray(new Component[0]));
            // Passing true asks for eager components to be initialized now, while lock is still
            // held.
            mlKitContext.componentRuntime.initializeEagerComponents(true);
        }
    }

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            MlKitContext mlKitContext = instance;
            Preconditions.checkNotNull(mlKitContext);
            return mlKitContext;
        }
    }

    public final Object getComponent(Class componentClass) {
        // Fails if this object is no longer the registered instance, and also fails before the
        // runtime is set.
        Preconditions.checkState(instance == MlKitContext.this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(componentRuntime);
        return componentRuntime.get(componentClass);
    }
}
