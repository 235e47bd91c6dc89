/*
 * Reacts to the end of billing setup by logging entry at level 3 under the TS.sub tag, then
 * starting ConnectionTask for the manager on the IO dispatcher and keeping its job in the
 * manager's productJob.
 */
package app.billing;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.core2.LogUtils;

import com.android.billingclient.api.BillingResult;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import speech.TsLog;

public final class SetupListener {
    public final SubscriptionManager manager;

    public SetupListener(SubscriptionManager subscriptionManager) {
        this.manager = subscriptionManager;
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Throws if the billing library passes null; the result's code is not checked, so the task
        // starts after a failed setup too.
        Intrinsics.checkNotNullParameter( billingResult,"billingResult");
        int i = TsLog.LOG_LEVEL;
        LogUtils.logWithTag(3, "TS.sub", "establishConnection-->onBillingSetupFinished-->enter");

        // A new scope for each call, tied to no lifecycle; the only handle kept is the job stored
        // below.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        SubscriptionManager subscriptionManager = this.manager;
        // Replaces any earlier reference in productJob without cancelling that job here.
        subscriptionManager.productJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionTask(subscriptionManager, null));
    }
}
