package app.billing;

import android.text.TextUtils;

import app.coroutines.util.Intrinsics;

import app.core2.CoroutineLauncher;
import app.core2.CoroutineUtils;

import billinglog.BillingLogger;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.zzab;
import com.google.android.gms.internal.ads.cw;
import com.ts.lib.billing.SubscribeActivity;

import playbilling.AcknowledgeListener;
import playbilling.BillingClientImpl;
import playbilling.BillingResult;
import playbilling.BillingResponseCode;
import playbilling.QueryTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.g0_2;

import org.json.JSONObject;

/**
 * Handles both purchase updates and acknowledge results for one SubscriptionManager.
 */
public final class PurchaseListener implements AcknowledgeListener {
    public final SubscriptionManager manager;

    public PurchaseListener(SubscriptionManager subscriptionManager) {
        this.manager = subscriptionManager;
    }

    public final void onAcknowledgeResult(BillingResult billingResult) {
        SubscriptionManager subscriptionManager = manager;
        Intrinsics.checkNotNullParameter(subscriptionManager,"this$0");
        Intrinsics.checkNotNullParameter(billingResult,"billingResult");
        // Only response code 0 starts AcknowledgeTask; every other result is dropped.
        if (billingResult.responseCode == 0) {
            CoroutineLauncher.launch(CoroutineUtils.createCoroutineScope(g0_2.b), null, new AcknowledgeTask(subscriptionManager, null), 3);
        }
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        SubscriptionManager subscriptionManager = manager;
        Intrinsics.checkNotNullParameter(subscriptionManager,"this$0");
        Intrinsics.checkNotNullParameter(billingResult,"billingResult");
        if (billingResult.responseCode == 0) {
            boolean isEmpty;
            // A null list and an empty list are handled alike: stored purchases are cleared and
            // the saved state becomes false.
            if (purchases != null && !purchases.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            ArrayList arrayList = subscriptionManager.purchases;
            if (isEmpty) {
                arrayList.clear();
                SubscriptionManager.savePurchaseState(false);
            } else {
                // Purchases are appended without a duplicate check; the list is cleared only by an
                // empty update.
                Iterator iterator = purchases.iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                    JSONObject json = purchase.c;
                    // Reset to 1 for every purchase, so a pending state never carries over to the
                    // next one.
                    int state = 1;
                    // A missing "acknowledged" key counts as acknowledged, so that purchase is not
                    // acknowledged again.
                    if (!json.optBoolean("acknowledged", true)) {
                        com.facebook.biddingkit.logging.d_2 tokenHolder = new com.facebook.biddingkit.logging.d_2(0);
                        // Uses "token" when present, otherwise "purchaseToken".
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        tokenHolder.b = purchaseToken;
                        // Throwing here skips the remaining purchases and the final response-code
                        // log.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            cw acknowledgeParams = new cw();
                            acknowledgeParams.a = purchaseToken;
                            // A fresh listener receives this acknowledgement's result through
                            // onAcknowledgeResult.
                            PurchaseListener acknowledgeListener = new PurchaseListener(subscriptionManager);
                            BillingClientImpl billingClientImpl = subscriptionManager.billingClient;
                            BillingResult result = null;
                            if (billingClientImpl.isReady()) {
                                String str = acknowledgeParams.a;
                                // An empty token is reported as invalidToken without sending any
                                // request.
                                if (TextUtils.isEmpty(str)) {
                                    BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                                    result = BillingResponseCode.invalidToken;
                                } else if (billingClientImpl.acknowledgeSupported) {
                                    // The request times out after 30000 ms and then reports
                                    // through timeoutCallback.
                                    QueryTask queryTask = new QueryTask(0, billingClientImpl, acknowledgeParams, acknowledgeListener);
                                    zzab timeoutCallback = new zzab(acknowledgeListener);
                                    // a started request reports its result to the listener itself
                                    if (billingClientImpl.executeAsync(queryTask, 30000L, timeoutCallback, billingClientImpl.getHandler()) != null) {
                                        continue;
                                    }
                                    // When the request could not be started, the fallback result
                                    // is reported right away.
                                    result = billingClientImpl.getFallbackResult();
                                } else {
                                    result = BillingResponseCode.notSupported;
                                }
                            } else {
                                result = BillingResponseCode.serviceDisconnected;
                            }
                            // Every path that did not start a request reports here, so each
                            // unacknowledged purchase yields exactly one result.
                            acknowledgeListener.onAcknowledgeResult(result);
                        }
                    } else {
                        // Only acknowledged purchases are kept; unacknowledged ones are added on a
                        // later update.
                        arrayList.add(purchase);
                        SubscriptionCallback listener = subscriptionManager.listener;
                        if (listener != null) {
                            // Assumes the callback is a SubscribeActivity; any other
                            // implementation throws ClassCastException.
                            SubscribeActivity subscribeActivity = (SubscribeActivity) listener;
                            boolean optBoolean = json.optBoolean("acknowledged", true);
                            int optInt = json.optInt("purchaseState", 1);
                            // raw purchaseState 4 is pending (2), anything else counts as purchased (1)
                            if (optInt == 4) {
                                state = 2;
                            }
                            // The activity closes with -1 (RESULT_OK) only when the purchase is
                            // acknowledged and not pending.
                            if (optBoolean && state == 1) {
                                subscribeActivity.setResult(-1);
                                subscribeActivity.finish();
                            }
                        }
                        // Saved as true even for a pending purchase.
                        SubscriptionManager.savePurchaseState(true);
                    }
                }
            }
        }
        // Runs for every response code, including 0.
        SubscriptionManager.logResponseCode(billingResult.responseCode,"SU_subscription_fail");
    }
}
