/*
 * Runs the README example of the ad SDK against a local AdServer serving two code seats, with
 * hisavana.host pointing the SDK at it. An interstitial SspPlatformAd is loaded and shown from its
 * onAdLoaded callback. A SplashPoolCache load hands one splash ad to its listener, which removes
 * it from the pool as shown. The test drives the main looper until both have happened, then checks
 * that AdActivity was started and that the splash ad belongs to splash_home.
 */
package com.cloud.hisavana.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cloud.hisavana.sdk.ad.SplashPoolCache;
import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.api.listener.AdListener;
import com.cloud.hisavana.sdk.api.request.AdRequest;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.listener.AdLoadListener;
import com.cloud.hisavana.sdk.common.util.TrackingUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.ssp.platform.PlatformAdHelper;
import com.cloud.hisavana.sdk.ssp.platform.SspPlatformAd;
import com.cloud.sdk.commonutil.util.DeviceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.AppContextHolder;
import server.AdServer;

import java.util.ArrayList;
import java.util.List;

/** Runs the README's ad SDK example. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExampleTest {
    private AdServer server;

    @After
    public void stop() {
        // Clearing the property after each test leaves the next test to set its own host.
        server.close();
        System.clearProperty("hisavana.host");
    }

    @Test
    public void example() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the held context lets init store this test's application instead of one left
        // from an earlier test.
        AppContextHolder.appContext = null;
        List<AdsDTO> splashAds = new ArrayList<>();

        // --- README example ---
        // The stand-in ad server on this machine, for two code seats; the SDK pointed at it.
        server = new AdServer("interstitial_home", "splash_home");
        System.setProperty("hisavana.host", server.baseUrl());
        AppContextHolder.init(context);
        AdManager.AppId = "demo-app";

        // Load an ad and show it full screen; a tap on it opens its landing page.
        SspPlatformAd ad = new SspPlatformAd("interstitial_home");
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // show runs inside the load callback, so the ad is shown as soon as it loads; the
                // test finds the started activity afterwards.
                ad.show();
            }

            @Override
            public void onError(TaErrorCode error) {
                Log.w("ads", error.getErrorMessage());
            }
        });
        ad.applyRequest(new AdRequest().setScheduleTime(10_000));
        ad.prepareRequest();

        // A splash ad: from the pool when it holds one, else from the server (refilling the pool).
        SplashPoolCache splash = new SplashPoolCache("splash_home");
        splash.setListener(new AdLoadListener() {
            @Override
            public void onAdsLoaded(List<AdsDTO> ads) {
                splashAds.add(ads.get(0)); // show it, then:
                // Removing the shown ad by uuid keeps the pool from serving it again.
                splash.removeShownAd("splash_home", ads.get(0).getUuid());
            }
        });
        splash.loadAd2(DeviceIds.generateRequestId(), 1, TrackingUtil.getTriggerId(), null, null, null);
        // --- end ---

        assertTrue(AdTestRule.await(() -> ad.isAdLoaded() && splashAds.size() == 1));
        // The ad activity is started on the application, so its intent is read from the
        // application's shadow.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlatformAdHelper.AdActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("splash_home", splashAds.get(0).getCodeSeatId());
    }
}
