package com.cloud.hisavana.sdk.ssp.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cloud.hisavana.sdk.AdTestRule;
import com.cloud.hisavana.sdk.api.listener.AdListener;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SspPlatformAdTest {
    @Rule
    public final AdTestRule ads = new AdTestRule("interstitial_home");

    static final class Recorder extends AdListener {
        volatile boolean loaded;
        volatile TaErrorCode error;

        @Override
        public void onAdLoaded() {
            loaded = true;
        }

        @Override
        public void onError(TaErrorCode error) {
            this.error = error;
        }
    }

    @Test
    public void loadsAnAdFromTheServer() {
        SspPlatformAd ad = new SspPlatformAd("interstitial_home");
        Recorder listener = new Recorder();
        ad.setAdListener(listener);
        ad.prepareRequest();
        assertTrue(AdTestRule.await(() -> listener.loaded || listener.error != null));
        assertTrue("error: " + (listener.error == null ? null : listener.error.getErrorMessage()), listener.loaded);
        assertEquals("interstitial_home", ad.getCurrentAd().getCodeSeatId());
        assertEquals(1, ads.server.adRequests.get());
        assertTrue(ad.canShowAd());
    }
}
