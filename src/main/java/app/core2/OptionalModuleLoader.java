package app.core2;

import android.content.Context;

import com.google.android.gms.internal.mlkit_language_id_common.zzw;

import concurrent.TaskCallable;
import app.sdk.AppVersionUtils;
import app.sdk.InstanceIdProvider;
import app.sdk.MlHandlerHolder;

import java.util.HashMap;

public final class OptionalModuleLoader {
    /**
     * Only module names that are keys here get a dynamite version; any other name yields -1.
     */
    public static final zzw OPTIONAL_MODULES = zzw.zzc("optional-module-barcode", "com.google.android.gms.vision.barcode");
    public static com.google.android.gms.internal.mlkit_language_id_common.d_2 descriptor;
    public final HashMap cache= new HashMap();
    public final int dynamiteVersion;
    public final EventHandler listener;
    public final String moduleName;
    public final com.google.android.gms.tasks.a0_2 initTask;
    public final com.google.android.gms.tasks.a0_2 loadTask;
    public final InstanceIdProvider options;
    public final String packageName;
    public final String signingHash;

    public OptionalModuleLoader(Context context, InstanceIdProvider provider, CompositeEventHandler eventHandler, String moduleName) {
        new HashMap();
        this.packageName = context.getPackageName();
        this.signingHash = AppVersionUtils.getVersionCodeString(context);
        this.options = provider;
        this.listener = eventHandler;
        ServiceHelper.initSharedInstance();
        this.moduleName = moduleName;
        // Everything assigned above is set before this is handed to the async callable. Fields
        // assigned later may not yet be visible to it.
        this.initTask = MlHandlerHolder.getInstance().executeAsync(new com.airbnb.lottie.l_2(this, 4));
        this.loadTask = MlHandlerHolder.getInstance().executeAsync(new TaskCallable(provider, 1));
        zzw modules = OPTIONAL_MODULES;
        // The lookup uses the value mapped to moduleName, and an unmapped name stores -1.
        this.dynamiteVersion = modules.containsKey(moduleName) ? com.google.android.gms.dynamite.d_2.d(context, (String) modules.get(moduleName), false) : -1;
    }
}
