/*
 * Tests that an SspPlatformAd for the "interstitial_home" code seat does three things: it loads
 * through the server that AdTestRule runs, it falls back to an offline ad when the device has no
 * network, and a connectivity broadcast makes it fetch its config again once that config has gone
 * stale. Each test reads its outcome from a Recorder, which keeps the latest load or error
 * callback, and waits with AdTestRule.await, which polls a condition. The second and third tests
 * first call loadsAnAdFromTheServer, so the server has already answered one ad request and one
 * config request before they change the network or the stored times.
 */
package com.cloud.hisavana.sdk.ssp.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cloud.hisavana.sdk.AdTestRule;
import com.cloud.hisavana.sdk.api.listener.AdListener;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.net.OfflineAdHelper;
import com.cloud.hisavana.sdk.net.NetStateManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import m2.Checks;

@RunWith(RobolectricTestRunner.class)
public class SspPlatformAdTest {
    @Rule
    public final AdTestRule ads = new AdTestRule("interstitial_home");

    /**
     * Both fields are volatile so that the condition polled by await sees a write made on
     * whichever thread delivers the callback.
     */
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
        // Waiting for either outcome lets an error end the wait early, and the next assertion puts
        // that error's message into the failure text.
        assertTrue(AdTestRule.await(() -> listener.loaded || listener.error != null));
        assertTrue("error: " + (listener.error == null ? null : listener.error.getErrorMessage()), listener.loaded);
        assertEquals("interstitial_home", ad.getCurrentAd().getCodeSeatId());
        // The server's counter shows that the load made exactly one ad request.
        assertEquals(1, ads.server.adRequests.get());
        assertTrue(ad.canShowAd());
    }

    @Test
    public void showsTheConfigsOfflineAdWithoutNetwork() {
        loadsAnAdFromTheServer();
        // The config that came with the first load brought an offline ad: wait for its image.
        boolean[] cached = {false};
        // The lambda asks OfflineAdHelper again on every poll, and the callback sets cached[0] to
        // true only once it hands back a non-null ad.
        assertTrue(AdTestRule.await(() -> {
            OfflineAdHelper.getInstance().requestOfflineAd("interstitial_home", false, (ad, state) -> cached[0] = ad != null);
            return cached[0];
        }));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the shadowed ConnectivityManager reports that the device
        // has no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SspPlatformAd ad = new SspPlatformAd("interstitial_home");
        Recorder listener = new Recorder();
        ad.setAdListener(listener);
        ad.prepareRequest();
        assertTrue(AdTestRule.await(() -> listener.loaded || listener.error != null));
        assertTrue(listener.loaded);
        assertTrue(ad.getCurrentAd().isOfflineAd());
        // The counter still reads 1 from the first load, so the offline load sent no ad request.
        assertEquals(1, ads.server.adRequests.get());
    }

    @Test
    public void refreshesTheStaleConfigWhenTheNetworkComesBack() {
        loadsAnAdFromTheServer();
        assertEquals(1, ads.server.configRequests.get());
        // The config was fetched over an hour ago, and the network last came back over 10 s ago.
        Checks.getInstance().putString(Constants.REQUEST_CONFIG_TIME, String.valueOf(System.currentTimeMillis() - 61 * 60_000L));
        NetStateManager.setLastNetChangeTime(System.currentTimeMillis() - 11_000);
        // Sending CONNECTIVITY_ACTION while both stored times are past their limits should trigger
        // the refresh, and the config counter going from 1 to 2 shows that it did.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AdTestRule.await(() -> ads.server.configRequests.get() == 2));
    }
}
