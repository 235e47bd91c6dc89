/*
 * Builds the app's start-up state in a fixed order on the constructing thread: preferences, then
 * two MediatorService registrations, then the work that uses them.
 */
package analytics2;

import app.core.VuidManager;
import app.billing.SubscriptionListener2;
import app.billing.SubscriptionManager;
import app.core.MultiTaskRunnable;
import app.report.FirebaseFlurryDataReport;
import app.subscribe.ProductLoadLambda;

import com.transsion.translate.HiApplication;
import com.ts.lib.common.mediator.MediatorService;
import com.ts.lib.config.datareport.DataReportService;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import prefs.PreferencesProvider;

/**
 * Made by the application at start: it registers the app's services (the data report, the
 * subscription manager) and starts the start-up work (the billing connection, then MultiTaskRunnable kind 18).
 */
public final class AppHolder {
    public static int tag;
    public final HiApplication application;

    public AppHolder(HiApplication application) {
        this.application = application;
        PreferencesProvider.init(application);
        MediatorService.INSTANCE.register(DataReportService.class, new FirebaseFlurryDataReport(application));
        SubscriptionManager manager = new SubscriptionManager(application);
        // Registered under SubscriptionListener2, which DisplayMetricsHelper.isSubscribed looks up
        // and casts back to SubscriptionManager, so this service must stay that class.
        MediatorService.INSTANCE.register(SubscriptionListener2.class, manager);
        // Product loading runs on the IO dispatcher and is not awaited, so the constructor can
        // return while it still runs; it uses the manager registered just above.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new ProductLoadLambda(manager).invoke(continuation));
        // run() is called directly, so this task runs synchronously on the constructing thread
        // before the VUID setup.
        new MultiTaskRunnable(this, 18).run();
        VuidManager.init(application, application.getString(com.collo.translateapp.R.string.vuid_app_id));
    }
}
