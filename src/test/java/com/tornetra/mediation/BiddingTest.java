/*
 * Each test builds a unit with an AdMob source priced 0.5 and an Audience Network source priced 0.
 * It sets a bid price for the placement through a "biddingkit.price." system property, loads a
 * TVideoAd, and then checks which adapter the unit's cache handler kept. A bid of 1.5 beats the
 * 0.5 price, and a bid of 0.2 loses to it. When a unit has already won once and a later load gets
 * no bid, that source ranks at its Network's configured price of 0.
 */
package com.tornetra.mediation;

import static com.tornetra.mediation.MediationRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.biddingkit.facebook.bidder.f_2;
import com.tornetra.admoblibrary.excuter.AdmobVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.fblibrary.excuter.FanVideo;
import com.tornetra.mediation.ad.TVideoAd;
import com.tornetra.mediation.manager.AdSdkManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A unit with an AdMob source and a bidding Audience Network source: the bid prices the Audience Network source, the highest price loads first and the bidder hears whether it won. */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    private TVideoAd loadWithBid(String unit, String placement, String bidPrice, Network fan) {
        Activity activity = MediationRun.start();
        // A null price clears the property, so that load gets no bid; the third test relies on
        // this for its second load.
        if (bidPrice != null) {
            System.setProperty("biddingkit.price." + placement, bidPrice);
        } else {
            System.clearProperty("biddingkit.price." + placement);
        }
        // The AdMob source priced 0.5 sits beside whichever Audience Network source the test
        // passes in.
        AdSdkManager.getInstance().setAdUnit(unit, 30, Arrays.asList(MediationRun.admob(MediationRun.ADMOB_UNIT, 0.5), fan));
        TVideoAd video = new TVideoAd(activity, unit);
        MediationRun.Recorder heard = new MediationRun.Recorder();
        video.setListener(heard);
        video.loadAd();
        // The wait is only for "load"; which source filled is read from the cache handler
        // afterwards.
        await(() -> heard.heard("load"));
        return video;
    }

    @Test
    public void highestBidWinsAndLoadsWithItsPayload() {
        Network fan = MediationRun.fan("2222_1111", 0);
        TVideoAd video = loadWithBid("bid_win_unit", "2222_1111", "1.5", fan);
        assertTrue(video.getCacheHandler().mCachedAd instanceof FanVideo);
        Network priced = FanVideo.getNetworkForCheck((FanVideo) video.getCacheHandler().mCachedAd);
        // The Network that the FanVideo ran with carries the bid of 1.5 as its price and no bid
        // info.
        assertEquals(1.5, priced.getPrice(), 0);
        assertNull(priced.getBidInfo());
        // The awaited notice pairs the placement with FACEBOOK_BIDDER and the price 1.5.
        await(() -> f_2.NOTICES.contains("2222_1111 FACEBOOK_BIDDER 1.5"));
    }

    @Test
    public void lowerBidLosesToTheWaterfallPrice() {
        Network fan = MediationRun.fan("2222_2222", 0);
        TVideoAd video = loadWithBid("bid_loss_unit", "2222_2222", "0.2", fan);
        assertTrue(video.getCacheHandler().mCachedAd instanceof AdmobVideo);
        // Here the notice carries OTHER and 0.0 instead.
        await(() -> f_2.NOTICES.contains("2222_2222 OTHER 0.0"));
    }

    @Test
    public void failedBidAfterAWinRanksAtTheConfiguredPrice() {
        Network fan = MediationRun.fan("2222_3333", 0);
        // The first load bids 2.25 and wins. The second load of the same unit has no price set, so
        // AdMob at 0.5 outranks the configured 0 and fills.
        assertTrue(loadWithBid("bid_again_unit", "2222_3333", "2.25", fan).getCacheHandler().mCachedAd instanceof FanVideo);
        TVideoAd video = loadWithBid("bid_again_unit", "2222_3333", null, fan);
        assertTrue(video.getCacheHandler().mCachedAd instanceof AdmobVideo);
        // The shared Network's price is 0 after the failed bid, so the earlier won price did not
        // stay on it.
        assertEquals(0, fan.getPrice(), 0);
        assertNull(fan.getBidInfo());
    }
}
