/*
 * Builds a one-element JSON array for an ad impression from signal. The object holds a fixed "id",
 * signal.b as "tagid", the format's "instl" value, and a nested object under the format's label.
 * That nested object holds height, width and linearity, plus an "ext" object with the video type
 * only when the type is non-empty.
 */
package app.core2;

import com.facebook.biddingkit.facebook.bidder.b_2;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FacebookBidJsonBuilder {
    public static JSONArray buildBidJson(b_2 signal) throws JSONException {
        JSONArray imp = new JSONArray();
        FacebookAdBidFormat format = signal.c;
        String str = "FB Ad Impression";
        JSONObject jSONObject = new JSONObject().put("id", str);
        String id = signal.b;
        jSONObject = jSONObject.put("tagid", id);
        // JSONObject.put returns the same object, so put and jSONObject name one JSONObject.
        JSONObject put = jSONObject.put("instl", format.getInstl());
        String formatLabel = format.getFormatLabel();
        JSONObject put2 = new JSONObject().put("h", format.getHeight()).put("w", format.getWidth()).put("linearity", format.getLinearity());
        if (!format.getVideoType().isEmpty()) {
            put2.put("ext", new JSONObject().put("videotype", format.getVideoType()));
        }
        imp.put(put.put(formatLabel, put2));
        return imp;
    }
}
