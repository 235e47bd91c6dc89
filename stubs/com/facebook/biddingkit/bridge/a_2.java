// Stand-in for the Facebook Bidding Kit entry (the kit is not served), R8 name of BiddingKit:
// a(context, json) = init with the auction settings (e.g. {"auction":{"timeout_ms":2000}}).
package com.facebook.biddingkit.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    public static volatile JSONObject config;

    private a_2() {
    }

    public static void a(Context context, String jsonConfig) {
        try {
            config = new JSONObject(jsonConfig);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bidding Kit config is not JSON", e);
        }
    }
}
