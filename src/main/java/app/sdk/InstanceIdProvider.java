/*
 * Gives a per-installation ID: a random UUID stored in private shared preferences on the first
 * request and read back on later ones.
 */
package app.sdk;

import android.content.Context;

import com.google.android.gms.internal.ads.e80;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

public final class InstanceIdProvider {
    public static final Component component;

    public final Context context;

    static {
        // Registers this class as a Firebase component that requires MlKitContext and Context and
        // is built by the given factory.
        Component.Builder builder = Component.builder(InstanceIdProvider.class);
        builder.add(Dependency.required(MlKitContext.class));
        builder.add(Dependency.required(Context.class));
        builder.factory(e80.c);
        component = builder.build();
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls cannot each store a different UUID. apply() writes in
     * the background, but the in-memory value is visible to the next read at once.
     */
    public synchronized String getOrCreateInstanceId() {
        String string = context
                .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
                .getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        context
                .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
                .edit()
                .putString("ml_sdk_instance_id", uuid)
                .apply();
        return uuid;
    }
}
