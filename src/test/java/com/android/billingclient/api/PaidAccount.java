package com.android.billingclient.api;

import org.json.JSONException;

/**
 * Test code only: makes the billing stand-in's account own one acknowledged subscription, or none.
 */
public final class PaidAccount {
    private PaidAccount() {
    }

    public static void subscribe(String productId) throws JSONException {
        BillingClient.ownedPurchases.add(new Purchase("{\"productId\":\"" + productId
                + "\",\"purchaseToken\":\"paid-token\",\"purchaseState\":1,\"acknowledged\":true}", ""));
    }

    public static void cancel() {
        BillingClient.ownedPurchases.clear();
    }
}
