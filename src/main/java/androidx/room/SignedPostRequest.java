/*
 * Sends a POST whose body is the Gson JSON of the given fields, with a signature header, a time
 * zone header and, when set, a language header. The signer's static enabled flag is set from this
 * instance's signed field inside the same lock that signs. The resolved time zone is cached in
 * TimeZoneInfo.zoneStr for later calls. The reply goes to a ResponseLoggingCallback wrapping the
 * caller's callback, and any throwable while building or starting the request is logged and
 * reported as failure code 10000.
 */
package androidx.room;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.transsion.http.request.ContentType;
import com.transsion.http.request.HttpMethod;

import net.melsatia.ResponseLoggingCallback;
import httpcore.HttpClient;
import app.core2.Logger2;
import core.TimeZoneInfo;
import api.ResponseCallback;
import app.http.HttpRequest;
import signing.RequestSigner;

import java.util.LinkedHashMap;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class SignedPostRequest {
    public boolean signed;
    public String language;

    /**
     * Defaults to signing on and an empty language, so no Accept-Language header is sent.
     */
    public SignedPostRequest() {
        this.signed = true;
        this.language = "";
    }

    public SignedPostRequest(boolean signed, String language, int mask) {
        this.signed = signed;
        this.language = language;
    }

    public SignedPostRequest(String language, boolean signed, int i) {
        this.language = language;
        this.signed = signed;
    }

    public void post(String url, LinkedHashMap fields, final ResponseCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            TextUtils.isEmpty(url);
            String json = new Gson().toJson(fields);
            String signedData;
            // RequestSigner.enabled is static, so setting it and signing under the class lock
            // stops another thread's flag from applying to this signature.
            synchronized (RequestSigner.class) {
                RequestSigner.enabled = this.signed;
                signedData = RequestSigner.sign(url, json);
            }
            LinkedHashMap map = new LinkedHashMap();
            map.put("x-tr-signature", signedData);
            // Tried in order: the cached non-empty value, the default zone's ID, then its short
            // display name (0 is TimeZone.SHORT), else "unknown"; an ID such as "Asia/Kolkata" is
            // cached and sent as is.
            String cached = TimeZoneInfo.zoneStr;
            String zoneStr;
            if (cached != null && cached.length() != 0) {
                zoneStr = TimeZoneInfo.zoneStr;
                Intrinsics.checkNotNull(zoneStr);
            } else {
                TimeZone tz = TimeZone.getDefault();
                zoneStr = tz.getID();
                if (zoneStr == null || zoneStr.length() == 0) {
                    zoneStr = tz.getDisplayName(false, 0);
                    if (zoneStr == null || zoneStr.length() == 0) {
                        // Caching an empty string instead of "unknown" keeps the cache empty, so
                        // the next call asks the platform again.
                        TimeZoneInfo.zoneStr = "";
                        zoneStr = "unknown";
                    } else {
                        TimeZoneInfo.zoneStr = zoneStr;
                    }
                    Intrinsics.checkNotNullExpressionValue(zoneStr, "{\n            val name = tz.getDisplayName(false, TimeZone.SHORT)\n            if (isEmpty(name)) {\n                zoneStr = \"\"\n                \"unknown\"\n            } else {\n                zoneStr = name\n                name\n            }\n        }");
                } else {
                    TimeZoneInfo.zoneStr = zoneStr;
                    Intrinsics.checkNotNullExpressionValue(zoneStr, "{\n            zoneStr = id\n            id\n        }");
                }
            }
            map.put("Accept-Timezone", zoneStr);
            String str = "";
            if (!TextUtils.isEmpty(str)) {
                map.put("appName", str);
            }
            if (!TextUtils.isEmpty(str)) {
                map.put("appVersion", str);
            }
            if (!TextUtils.isEmpty(this.language)) {
                map.put("Accept-Language", this.language);
            }
            if (!TextUtils.isEmpty(str)) {
                map.put("Accept-Country", str);
            }
            // The body here is the same JSON string that was signed, so the signature covers
            // exactly what is sent.
            HttpRequest httpRequest = new HttpRequest(url, HttpMethod.POST, map, json, false, 15000, 15000, ContentType.JSON, null, true);
            new HttpClient(httpRequest).execute(new ResponseLoggingCallback(callback, fields));
        } catch (Throwable th) {
            // The callback then gets code 10000 with an empty message.
            Logger2.logError(th);
            callback.onFailure(10000, "", th);
        }
    }
}
