/*
 * At construction, collects what describes a named module: the app's package name, a version
 * string from AppVersionUtils, and the given provider and event handler. It also starts two
 * background tasks on MlHandlerHolder. One task looks up the library version for moduleName, and
 * the other calls provider.getOrCreateInstanceId. dynamiteVersion is read synchronously: a name
 * found in OPTIONAL_MODULES yields a string passed to DynamiteModule.getRemoteVersion, and any
 * other name gives -1.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_language_id_common.zzlh;
import com.google.android.gms.internal.mlkit_language_id_common.zzu;
import com.google.android.gms.internal.mlkit_language_id_common.zzw;
import com.google.android.gms.tasks.Task;

import app.sdk.AppVersionUtils;
import app.sdk.InstanceIdProvider;
import app.sdk.MlHandlerHolder;

import java.util.HashMap;

public final class OptionalModuleLoader {
    public static final zzw OPTIONAL_MODULES = zzw.zzc("optional-module-barcode", "com.google.android.gms.vision.barcode");
    public static zzu descriptor;
    public final HashMap cache= new HashMap();
    public final int dynamiteVersion;
    public final zzlh listener;
    public final String moduleName;
    public final Task initTask;
    public final Task loadTask;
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
        // moduleName is assigned before the version task starts, because that task's lambda reads
        // this.moduleName when it runs.
        this.moduleName = moduleName;
        this.initTask = MlHandlerHolder.getInstance().executeAsync(() -> LibraryVersion.getInstance().getVersion(this.moduleName));
        this.loadTask = MlHandlerHolder.getInstance().executeAsync(provider::getOrCreateInstanceId);
        zzw modules = OPTIONAL_MODULES;
        this.dynamiteVersion = modules.containsKey(moduleName) ? DynamiteModule.getRemoteVersion(context, (String) modules.get(moduleName)) : -1;
    }
}
