package app.billing;

import app.coroutines.util.Intrinsics;

import app.core2.CoroutineLauncher;
import app.core2.CoroutineUtils;
import app.core2.LogUtils;

import playbilling.BillingResult;

import kotlinx.coroutines.g0_2;

import speech.TsLog;

public final class SetupListener {
    public final SubscriptionManager manager;

    public SetupListener(SubscriptionManager subscriptionManager) {
        this.manager = subscriptionManager;
    }

    /**
     * The setup result code is not checked; ConnectionTask starts whatever the outcome.
     */
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter( billingResult,"billingResult");
        int i = TsLog.LOG_LEVEL;
        LogUtils.logWithTag(3, "TS.sub", "establishConnection-->onBillingSetupFinished-->enter");

        kotlinx.coroutines.internal.d_2 scope = CoroutineUtils.createCoroutineScope(g0_2.b);
        SubscriptionManager subscriptionManager = this.manager;
        // Replaces any earlier reference in productJob2 without cancelling that job here.
        subscriptionManager.productJob2 = CoroutineLauncher.launch(scope, null, new ConnectionTask(subscriptionManager, null), 3);
    }
}
