/*
 * Parses a UTF-8 JSON language list from a stream into a HiLanguageListBean holding the response
 * code, the message and the usable language entries.
 */
package app.core2;

import android.util.Log;

import com.fenrivio.translate.HiLanguage.HiLanguageBean;
import com.fenrivio.translate.HiLanguage.HiLanguageListBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

public abstract class LanguageListParser {
    public static HiLanguageListBean parse(InputStream inputStream)
            throws IOException, JSONException {
        // Reads the whole stream into memory; the stream is not closed here.
        byte[] readAllBytes = ByteStreamsKt.readBytes(inputStream);
        Charset charset = Charsets.UTF_8;
        String str = new String(readAllBytes, charset);
        Log.v("FenriVio", "language list:".concat(str));
        JSONObject jSONObject = new JSONObject(str);
        // A missing code becomes -1 and a missing message becomes an empty string, so an absent
        // code can be told apart from 0.
        int optInt = jSONObject.has("code") ? jSONObject.optInt("code") : -1;
        String optString = jSONObject.has("message") ? jSONObject.optString("message") : "";
        JSONArray optJSONArray =
                jSONObject.has("data") ? jSONObject.optJSONArray("data") : null;
        // When data is missing or is not an array, the bean gets a null list rather than an empty
        // one.
        if (optJSONArray == null) {
            return new HiLanguageListBean(optInt, optString, null);
        }
        int length = optJSONArray.length();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < length; i++) {
            // Array items that are not JSON objects return null and are skipped.
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                String optString2 =
                        optJSONObject.has("code") ? optJSONObject.optString("code") : null;
                // A missing name becomes an empty string, and the entry is still kept as long as
                // it has a code.
                String optString3 =
                        optJSONObject.has("name") ? optJSONObject.optString("name") : "";
                // entries without a language code are skipped
                HiLanguageBean bean =
                        optString2 == null || optString2.length() == 0
                                ? null
                                : new HiLanguageBean(optString2, optString3);
                if (bean != null) {
                    arrayList.add(bean);
                }
            }
        }
        return new HiLanguageListBean(optInt, optString, arrayList);
    }
}
