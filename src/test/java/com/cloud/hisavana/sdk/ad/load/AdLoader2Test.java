/*
 * Feeds AdLoader2 scripted answers from a LocalServer and records what its listener receives: the
 * ad count on success, or the error code on failure. Each call registers one answer under a fresh
 * host path and points hisavana.host at it, so answers from earlier calls can't be served again.
 * The cases covered are a nonzero server code passed through, an empty or missing ad list, a
 * mismatched code seat id or type, and native ads without a main image being filtered out.
 */
package com.cloud.hisavana.sdk.ad.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cloud.hisavana.sdk.AdTestRule;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.listener.AdLoadListener;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.LocalServer;

import java.util.List;

/** The checks AdLoader2 applies to the ad server's answer before the ads reach its listener. */
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {
    @Rule
    public final AdTestRule ads = new AdTestRule();

    /**
     * Builds a server answer from the given code, seat id, seat type and ads JSON array, with
     * cacheTime fixed at 1000.
     */
    private static String answer(int code, String seat, int type, String ads) {
        return "{\"code\":" + code + ",\"message\":\"m\",\"data\":{\"codeSeatId\":\"" + seat + "\",\"codeSeatType\":" + type
                + ",\"cacheTime\":1000,\"ads\":" + ads + "}}";
    }

    private final LocalServer server = new LocalServer();
    /**
     * Counter behind the per-call host paths, starting at 1.
     */
    private int answers;

    /**
     * The throws clause lets the LocalServer field initializer throw.
     */
    public AdLoader2Test() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    /** The error code the listener got, or 0 for ads (then their count is in loaded). */
    private int load(String answer, int[] loaded) {
        // Each answer under a host path of its own.
        String host = "/answer" + ++answers;
        // The answer is registered at the host path plus Constants.HOST.API, under the host that
        // hisavana.host is then set to.
        server.answer(host + Constants.HOST.API, 200, answer, null, 0);
        System.setProperty("hisavana.host", server.url(host));
        // -1 means no callback yet; await polls until either callback changes it.
        int[] result = {-1};
        AdLoader2 loader = new AdLoader2("seat", 1);
        loader.setListener2(new AdLoadListener() {
            @Override
            public void onAdsLoaded(List<AdsDTO> list) {
                loaded[0] = list.size();
                result[0] = 0;
            }

            @Override
            public void onLoadFailed(List<AdsDTO> list, TaErrorCode error, AdxImpBean impBean) {
                result[0] = error.getErrorCode();
            }
        });
        loader.load("r", 1, "t", null, null, null);
        assertTrue(AdTestRule.await(() -> result[0] != -1));
        return result[0];
    }

    @Test
    public void passesOnlyAnswersForTheRequestedSeatAndType() {
        String image = "{\"nativeObject\":{\"mainImages\":[{\"url\":\"http://img\"}]},\"codeSeatType\":1}";
        String noImage = "{\"nativeObject\":{\"mainImages\":[]},\"codeSeatType\":1}";
        int[] loaded = {0};
        // Of the three native ads, the one with an empty mainImages list is dropped, leaving 2.
        assertEquals(0, load(answer(0, "seat", 1, "[" + image + "," + noImage + "," + image + "]"), loaded));
        assertEquals("native ads without a main image are dropped", 2, loaded[0]);
        // A nonzero code in the answer comes back as the error code, here 7.
        assertEquals(7, load(answer(7, "seat", 1, "[" + image + "]"), loaded));
        assertEquals(TaErrorCode.RESPONSE_AD_IS_EMPTY.getErrorCode(), load(answer(0, "seat", 1, "[]"), loaded));
        // An answer without data is reported the same way as an empty ads array.
        assertEquals(TaErrorCode.RESPONSE_AD_IS_EMPTY.getErrorCode(), load("{\"code\":0}", loaded));
        assertEquals(TaErrorCode.RESPONSE_PMID_DIFFRENT_ERROR.getErrorCode(), load(answer(0, "other", 1, "[" + image + "]"), loaded));
        assertEquals(TaErrorCode.RESPONSE_ADT_DIFFRENT_ERROR.getErrorCode(), load(answer(0, "seat", 3, "[" + image + "]"), loaded));
        // When the only ad is filtered out, the error is SELF_AD_BE_FILTER rather than the
        // empty-response code.
        assertEquals(TaErrorCode.SELF_AD_BE_FILTER.getErrorCode(), load(answer(0, "seat", 1, "[" + noImage + "]"), loaded));
    }
}
