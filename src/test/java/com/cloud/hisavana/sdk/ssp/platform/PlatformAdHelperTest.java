/*
 * Tests the full-screen ad that SspPlatformAd shows through PlatformAdHelper.AdActivity, and the
 * landing page that TAdExposureActivity opens. load creates and prepares the ad, waits until it is
 * loaded, and shows it. Each test then builds each started activity with Robolectric and drives it
 * by touch, click or the page's JS bridge. The listener appends show, click and close to heard, so
 * the order of callbacks is checked as one string.
 */
package com.cloud.hisavana.sdk.ssp.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cloud.hisavana.sdk.AdTestRule;
import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.api.listener.AdListener;
import com.cloud.hisavana.sdk.common.activity.TAdExposureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Show and click: the ad full screen, then its landing page with the page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class PlatformAdHelperTest {
    @Rule
    public final AdTestRule ads = new AdTestRule("interstitial_home");

    private final StringBuilder heard = new StringBuilder();

    private SspPlatformAd load() {
        SspPlatformAd ad = new SspPlatformAd("interstitial_home");
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdShow() {
                heard.append("show ");
            }

            @Override
            public void onAdClicked() {
                heard.append("click ");
            }

            @Override
            public void onAdClosed() {
                heard.append("close ");
            }
        });
        ad.prepareRequest();
        assertTrue(AdTestRule.await(ad::isAdLoaded));
        ad.show();
        return ad;
    }

    /**
     * Checks that the intent targets the expected activity, then builds that activity through
     * Robolectric's setup and returns it.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aClickOnTheShownAdOpensItsLandingPage() {
        SspPlatformAd ad = load();
        PlatformAdHelper.AdActivity shown = start(PlatformAdHelper.AdActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The ad image is the first child of the activity's root layout; the other test clicks
        // child 2 to open the close feedback page.
        View image = ((ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at nearly the same point and time make a tap, which the ad counts as a
        // click.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, 22, 0));
        // show was reported when the ad was shown and click on the tap; close has not been
        // reported.
        assertEquals("show click ", heard.toString());

        // The landing page is started from the ad activity, so its intent is read from that
        // activity's shadow.
        TAdExposureActivity page = start(TAdExposureActivity.class, shadowOf(shown).getNextStartedActivity());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wv_webview));
        // The web view loads the ad's click URL.
        assertEquals(ad.getCurrentAd().getClickUrl(), web.getLastLoadedUrl());
        ((TAdExposureActivity.AdJsBridge) web.getJavascriptInterface("sspWebView")).closePage("", "");
        // closePage called through the page's sspWebView bridge finishes the landing page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCloseFeedbackPageClosesTheAd() {
        load();
        PlatformAdHelper.AdActivity shown = start(PlatformAdHelper.AdActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // Clicking child 2 starts the feedback page from the ad activity as well.
        TAdExposureActivity page = start(TAdExposureActivity.class, shadowOf(shown).getNextStartedActivity());
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wv_webview));
        // The loaded page is the close feedback page, with its parameters in the query string.
        assertTrue(web.getLastLoadedUrl().startsWith("https://minproject.feedback.example/close-report/index.html?"));

        ((TAdExposureActivity.AdJsBridge) web.getJavascriptInterface("sspWebView")).personaliseCallback();
        // After personaliseCallback, both the feedback page and the ad activity must finish; await
        // lets any work posted to the main looper run.
        assertTrue(AdTestRule.await(() -> page.isFinishing() && shown.isFinishing()));
    }
}
