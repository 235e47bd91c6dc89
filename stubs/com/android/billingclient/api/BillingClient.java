/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, which the
 * registry does not serve): only the members the app calls. It connects at once and answers on the
 * calling thread; product details come from billing_catalogue.json beside it, for the product ids
 * asked for; the account owns no purchases and a purchase flow sells nothing, so the user stays
 * unpaid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    static final int OK = 0;
    static final int SERVICE_DISCONNECTED = -1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int DEVELOPER_ERROR = 5;
    static final int ITEM_NOT_OWNED = 8;
    private static final String TAG = "BillingClient";

    /** The purchases of the signed-in account: none, and the stand-in never adds one. */
    static final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Set only by startConnection and never cleared in this stub, and onBillingServiceDisconnected
     * is never called; Play Billing's client stops being ready when its service connection drops.
     */
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is not kept in this stub, while Play Billing's client binds to the Play Store
     * service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Play Billing binds to the Play Store service and reports setup later on the main thread;
     * here setup always succeeds with OK before this method returns.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(OK, ""));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(SERVICE_DISCONNECTED, "Not connected");
        }
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            Log.i(TAG, "launchBillingFlow product=" + item.productDetails.productId + " offerToken=" + item.offerToken
                    + (params.subscriptionUpdateParams == null ? "" : " replaces=" + params.subscriptionUpdateParams.oldPurchaseToken));
        }
        // Nothing can be bought here: the flow ends at once without a purchase.
        BillingResult result = new BillingResult(BILLING_UNAVAILABLE, "Purchases are not available");
        // The listener runs before launchBillingFlow returns, with a null purchase list; Play
        // Billing opens its purchase screen and calls the listener only after the user leaves it.
        purchasesUpdatedListener.onPurchasesUpdated(result, null);
        return result;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        if (!ready) {
            listener.onProductDetailsResponse(new BillingResult(SERVICE_DISCONNECTED, "Not connected"), found);
            return;
        }
        try {
            JSONArray catalogue = readCatalogue();
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject entry = catalogue.getJSONObject(i);
                    if (product.productId.equals(entry.getString("productId"))
                            && product.productType.equals(entry.getString("type"))) {
                        found.add(new ProductDetails(entry));
                    }
                }
            }
        } catch (IOException | JSONException e) {
            listener.onProductDetailsResponse(new BillingResult(DEVELOPER_ERROR, e.toString()), new ArrayList<>());
            return;
        }
        listener.onProductDetailsResponse(new BillingResult(OK, ""), found);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(new BillingResult(SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>());
            return;
        }
        listener.onQueryPurchasesResponse(new BillingResult(OK, ""), new ArrayList<>(ownedPurchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(new BillingResult(SERVICE_DISCONNECTED, "Not connected"));
            return;
        }
        if (TextUtils.isEmpty(params.purchaseToken)) {
            listener.onAcknowledgePurchaseResponse(new BillingResult(DEVELOPER_ERROR, "Invalid purchase token"));
            return;
        }
        for (Purchase purchase : ownedPurchases) {
            if (params.purchaseToken.equals(purchase.getPurchaseToken())) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                    ownedPurchases.set(ownedPurchases.indexOf(purchase), new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onAcknowledgePurchaseResponse(new BillingResult(OK, ""));
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(ITEM_NOT_OWNED, "Not owned"));
    }

    private JSONArray readCatalogue() throws IOException, JSONException {
        try (InputStream in = BillingClient.class.getResourceAsStream("billing_catalogue.json")) {
            if (in == null) {
                throw new IOException("billing_catalogue.json is missing");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
