/*
 * The example builds an activity, starts the mediation with a default AdSourceConfig, sets a unit
 * with one AdMob source priced 1.0, and shows the video from onLoad. The code after it plays the
 * shown ad through: it waits until the Close button is on screen, lets five seconds of looper time
 * pass for the reward, and taps Close. It then checks that the video is no longer ready and
 * reports itself expired.
 */
package com.tornetra.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.mediation.ad.TVideoAd;
import com.tornetra.mediation.manager.AdSdkManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README example: a rewarded video unit with an AdMob source, loaded, shown and rewarded. */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    @Test
    public void readmeExample() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity;
        final List<String> heard = new ArrayList<>();

        // README example
        AdSdkManager.getInstance().init(context, new AdSourceConfig());
        AdSdkManager.getInstance().setAdUnit("reward_unit", 30, Arrays.asList(
                new Network(AdSdkManager.SOURCE_ADMOB, "", "ca-app-pub-1234567890123456/1234567890", 1.0)));

        final TVideoAd video = new TVideoAd(activity, "reward_unit");
        video.setListener(new TAdListener() {
            @Override
            public void onLoad() {
                // Because the video is shown from onLoad, it goes on screen as soon as it loads,
                // with no call from the test.
                video.show(activity);
            }

            @Override
            public void onRewarded() {
                heard.add("reward");
            }

            @Override
            public void onClosed() {
                heard.add("closed");
            }
        });
        video.loadAd();
        // end of example

        MediationRun.await(() -> MediationRun.fullScreenAd(activity) != null);
        // isReady still holds while the ad is on screen; it becomes false only after the close.
        assertTrue(video.isReady());
        MediationRun.passTime(Duration.ofSeconds(5));
        // After 5 s only "reward" has been heard, and "closed" comes only with the tap.
        assertEquals(Arrays.asList("reward"), heard);
        MediationRun.closeFullScreenAd(activity);
        assertEquals(Arrays.asList("reward", "closed"), heard);
        assertFalse(video.isReady());
        // Once shown and closed, the video reports itself expired as well as not ready.
        assertTrue(video.isExpired());
    }
}
