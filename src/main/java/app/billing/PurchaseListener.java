/*
 * Handles the billing library's purchase-update and acknowledgement callbacks for one
 * SubscriptionManager, reading and changing its purchases list, listener and billingClient. A
 * successful update with no purchases clears the list and saves a false purchase state. Otherwise
 * each purchase's original JSON decides its path: unacknowledged purchases are sent to
 * billingClient for acknowledgement with a new listener, and acknowledged ones are kept, saved as
 * true and may close the subscribe screen. A successful acknowledgement then starts
 * AcknowledgeTask on the IO dispatcher.
 */
package app.billing;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ts.lib.billing.SubscribeActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseListener implements AcknowledgePurchaseResponseListener, PurchasesUpdatedListener {
    /**
     * Shared with every listener created for acknowledgements, so all of them update the same
     * manager.
     */
    public final SubscriptionManager manager;

    public PurchaseListener(SubscriptionManager subscriptionManager) {
        this.manager = subscriptionManager;
    }

    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        SubscriptionManager subscriptionManager = manager;
        Intrinsics.checkNotNullParameter(subscriptionManager,"this$0");
        Intrinsics.checkNotNullParameter(billingResult,"billingResult");
        // Response code 0 is the billing library's OK; any other acknowledgement result is dropped
        // without action.
        if (billingResult.getResponseCode() == 0) {
            // Fire-and-forget: a new IO scope is created for each result and the returned job is
            // not kept, so nothing here can cancel or await it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcknowledgeTask(subscriptionManager, null));
        }
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        SubscriptionManager subscriptionManager = manager;
        Intrinsics.checkNotNullParameter(subscriptionManager,"this$0");
        Intrinsics.checkNotNullParameter(billingResult,"billingResult");
        if (billingResult.getResponseCode() == 0) {
            boolean isEmpty;
            if (purchases != null && !purchases.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            // Alias to the manager's own list, so the clear and add below change the manager's
            // state in place.
            ArrayList arrayList = subscriptionManager.purchases;
            if (isEmpty) {
                arrayList.clear();
                SubscriptionManager.savePurchaseState(false);
            } else {
                Iterator iterator = purchases.iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                    JSONObject json;
                    try {
                        json = new JSONObject(purchase.getOriginalJson());
                    } catch (JSONException e) {
                        // Malformed JSON aborts the whole update: later purchases are not
                        // processed and the response-code call at the end is skipped.
                        throw new IllegalStateException(e);
                    }
                    int state = 1;
                    // A missing acknowledged key defaults to true, so such a purchase is treated
                    // as already acknowledged and kept.
                    if (!json.optBoolean("acknowledged", true)) {
                        AcknowledgePurchaseParams.Builder tokenHolder = AcknowledgePurchaseParams.newBuilder();
                        // The token comes from the token key, falling back to purchaseToken when
                        // that key is absent.
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        tokenHolder.setPurchaseToken(purchaseToken);
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            AcknowledgePurchaseParams acknowledgeParams = tokenHolder.build();
                            // A fresh listener receives this acknowledgement's result through
                            // onAcknowledgePurchaseResponse; each unacknowledged purchase yields
                            // exactly one result.
                            PurchaseListener acknowledgeListener = new PurchaseListener(subscriptionManager);
                            BillingClient billingClient = subscriptionManager.billingClient;
                            billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                        }
                    } else {
                        arrayList.add(purchase);
                        SubscriptionListener listener = subscriptionManager.listener;
                        if (listener != null) {
                            // The listener must be a SubscribeActivity here, otherwise this cast
                            // throws ClassCastException.
                            SubscribeActivity subscribeActivity = (SubscribeActivity) listener;
                            // Always true here, because this branch runs only when acknowledged
                            // was not false; the outcome therefore turns on purchaseState alone.
                            boolean optBoolean = json.optBoolean("acknowledged", true);
                            int optInt = json.optInt("purchaseState", 1);
                            // raw purchaseState 4 is pending (2), anything else counts as purchased (1)
                            if (optInt == 4) {
                                state = 2;
                            }
                            // Example: purchaseState 0 or missing leaves state at 1, so the
                            // activity finishes with -1, the platform's RESULT_OK; purchaseState 4
                            // sets state 2 and the screen stays open.
                            if (optBoolean && state == 1) {
                                subscribeActivity.setResult(-1);
                                subscribeActivity.finish();
                            }
                        }
                        // Saved once per kept purchase, pending ones included.
                        SubscriptionManager.savePurchaseState(true);
                    }
                }
            }
        }
        // Runs for every update result, success or not, after the branch above.
        SubscriptionManager.logResponseCode(billingResult.getResponseCode(),"SU_subscription_fail");
    }
}
