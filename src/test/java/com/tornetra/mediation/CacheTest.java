/*
 * Checks how long a filled ad stays usable. Two InterstitialCacheHandler instances on one unit
 * share a pooled ad, an ad loaded with no TTL is dropped after 61 minutes, and a TVideoAd on a
 * unit with a TTL of 10 is ready at 9 minutes but not at 11. Time moves only through
 * MediationRun.passTime, which advances the main looper's clock, and the expiry checks depend on
 * the TTLs following that clock.
 */
package com.tornetra.mediation;

import static com.tornetra.mediation.MediationRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.mediation.ad.TAdListenerAdapter;
import com.tornetra.mediation.ad.TVideoAd;
import com.tornetra.mediation.handler.interstitial.InterstitialCacheHandler;
import com.tornetra.mediation.manager.AdSdkManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pools: a filled ad waits for its TTL (60 minutes when the unit gives none) and is dropped after. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    private Activity activity;

    @Before
    public void start() {
        activity = MediationRun.start();
    }

    /** A handler of the unit, loaded with no TTL given. */
    private InterstitialCacheHandler loadedInterstitial(String unit, MediationRun.Recorder heard) {
        // The handler reports through a TAdListenerAdapter that wraps the recorder.
        InterstitialCacheHandler handler = new InterstitialCacheHandler(unit, new TAdListenerAdapter(null, heard));
        // The last argument, 0, gives no TTL, so the 60-minute default applies.
        handler.startLoad(activity, Collections.singletonList(MediationRun.admob(MediationRun.ADMOB_UNIT, 1)), 0);
        await(() -> heard.heard("load"));
        return handler;
    }

    @Test
    public void interstitialPoolHandsOutItsAdWithinTtl() {
        InterstitialCacheHandler first = loadedInterstitial("inter_unit", new MediationRun.Recorder());
        // peekAdObject leaves the ad in the pool, so the second handler can take that same object.
        Object pooled = first.peekAdObject();
        MediationRun.passTime(Duration.ofMinutes(59));

        MediationRun.Recorder heard = new MediationRun.Recorder();
        // A second handler on the same unit, still within the 60 minutes, is given the first
        // handler's ad, and consuming it empties the pool.
        InterstitialCacheHandler second = loadedInterstitial("inter_unit", heard);
        BaseInterstitial ad = (BaseInterstitial) second.consumeAdObject();
        assertSame(pooled, ad);
        assertNull(second.peekAdObject());
        ad.show(activity);
        MediationRun.closeFullScreenAd(activity);
        // The second handler's recorder hears the shown ad's "show" and "close", so the pooled ad
        // reports to the handler that took it.
        assertEquals(Arrays.asList("load", "show", "close"), heard.events);
    }

    @Test
    public void interstitialPoolDropsExpiredAd() {
        InterstitialCacheHandler handler = loadedInterstitial("inter_expiring_unit", new MediationRun.Recorder());
        BaseInterstitial ad = (BaseInterstitial) handler.peekAdObject();
        // 61 minutes is one minute past the 60-minute default.
        MediationRun.passTime(Duration.ofMinutes(61));
        assertTrue(handler.isExpired());
        assertNull(handler.peekAdObject());
        // Expiry also unloads the ad object itself, not only the handler's hold on it.
        assertFalse(ad.isLoaded());
        assertNull(handler.consumeAdObject());
    }

    @Test
    public void videoIsReadyUntilItsTtlEnds() {
        // The TTL of 10 is in minutes here: the video is ready at 9 and no longer ready at 9 + 2 =
        // 11.
        AdSdkManager.getInstance().setAdUnit("video_ttl_unit", 10,
                Collections.singletonList(MediationRun.admob(MediationRun.ADMOB_UNIT, 1)));
        TVideoAd video = new TVideoAd(activity, "video_ttl_unit");
        MediationRun.Recorder heard = new MediationRun.Recorder();
        video.setListener(heard);
        video.loadAd();
        await(video::isReady);
        MediationRun.passTime(Duration.ofMinutes(9));
        assertTrue(video.isReady());
        MediationRun.passTime(Duration.ofMinutes(2));
        assertFalse(video.isReady());
        // Showing after expiry gives error 10003 and puts no full-screen view on the screen.
        video.show(activity);
        assertEquals(Arrays.asList("load", "error 10003 no ad or ad is expired"), heard.events);
        assertTrue(MediationRun.fullScreenAd(activity) == null);
    }
}
