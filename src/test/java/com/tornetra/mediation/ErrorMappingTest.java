/*
 * Checks two error paths. A unit whose two sources both fail reports a single error, and showing
 * one interstitial twice gives a show error on the second attempt. In the first test the unit has
 * an Audience Network source priced 1 and an AdMob source priced 2, both with ids that their
 * networks reject. The recorded words carry the code and message of each TAdErrorCode.
 */
package com.tornetra.mediation;

import static com.tornetra.mediation.MediationRun.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.mediation.ad.TAdListenerAdapter;
import com.tornetra.mediation.ad.TVideoAd;
import com.tornetra.mediation.handler.interstitial.InterstitialCacheHandler;
import com.tornetra.mediation.manager.AdSdkManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the networks' errors reach the app as TAdErrorCode. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMappingTest {
    @Test
    public void eachSourceIsTriedAndTheLastErrorReachesTheApp() {
        Activity activity = MediationRun.start();
        AdSdkManager.getInstance().setAdUnit("failing_unit", 30, Arrays.asList(
                MediationRun.fan("not-a-placement", 1), MediationRun.admob("not-an-ad-unit", 2)));
        TVideoAd video = new TVideoAd(activity, "failing_unit");
        MediationRun.Recorder heard = new MediationRun.Recorder();
        video.setListener(heard);
        video.loadAd();
        // The wait ends at the first event. The list then holds exactly one error word and no
        // "load", even though both sources fail.
        await(() -> !heard.events.isEmpty());
        assertEquals(Arrays.asList("error 1001 Invalid placement ID"), heard.events);
    }

    @Test
    public void failureToShowIsAShowError() {
        Activity activity = MediationRun.start();
        MediationRun.Recorder heard = new MediationRun.Recorder();
        InterstitialCacheHandler handler = new InterstitialCacheHandler("show_twice_unit", new TAdListenerAdapter(null, heard));
        // With a TTL of 30, the ad is still fresh when it is consumed.
        handler.startLoad(activity, Collections.singletonList(MediationRun.admob(MediationRun.ADMOB_UNIT, 1)), 30);
        await(() -> heard.heard("load"));
        BaseInterstitial ad = (BaseInterstitial) handler.consumeAdObject();
        ad.show(activity);
        // The second show on the same ad adds a show error with code 1 instead of a second "show".
        ad.show(activity);
        assertEquals(Arrays.asList("load", "show", "show error 1 The ad has already been shown"), heard.events);
    }
}
