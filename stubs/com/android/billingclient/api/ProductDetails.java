/*
 * Stand-in for Google Play Billing's ProductDetails (not served by the registry): one entry of billing_catalogue.json.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails = new ArrayList<>();

    ProductDetails(JSONObject json) throws JSONException {
        productId = json.getString("productId");
        // A catalogue entry without a subscriptionOfferDetails array throws JSONException here,
        // and the offer list is never null; Play Billing gives null from
        // getSubscriptionOfferDetails() for an in-app product.
        JSONArray offers = json.getJSONArray("subscriptionOfferDetails");
        for (int i = 0; i < offers.length(); i++) {
            subscriptionOfferDetails.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
        }
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags = new ArrayList<>();
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            offerToken = json.getString("offerToken");
            JSONArray tags = json.getJSONArray("offerTags");
            for (int i = 0; i < tags.length(); i++) {
                offerTags.add(tags.getString(i));
            }
            pricingPhases = new PricingPhases(json.getJSONArray("pricingPhases"));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            for (int i = 0; i < phases.length(); i++) {
                pricingPhaseList.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String formattedPrice;
        private final String billingPeriod;
        private final int recurrenceMode;

        PricingPhase(JSONObject json) throws JSONException {
            priceAmountMicros = json.getLong("priceAmountMicros");
            formattedPrice = json.getString("formattedPrice");
            billingPeriod = json.getString("billingPeriod");
            recurrenceMode = json.getInt("recurrenceMode");
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }
}
