/*
 * Runs each ad format through the mediation's adapter for AdMob or the Audience Network. From
 * AdMob it covers a banner, an interstitial and an app-open ad; from both sources it covers native
 * ads bound through each source's view holder; from the Audience Network it covers a rewarded
 * video. Each test gets its adapter from the source's IBaseAdSummary, attaches the shared Recorder
 * through a TAdRequestBody, loads, waits with MediationRun.await, shows, and checks the exact
 * sequence of callback words before destroying the ad. Full-screen formats are ended by tapping
 * the Close button that MediationRun finds in the activity's window. Native graphics mode lets the
 * native tests draw the real screen into a PNG.
 */
package com.tornetra.mediation;

import static com.tornetra.mediation.MediationRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.bean.TAdRequestBody;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.mediation.manager.AdSdkManager;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each format through its source's adapter: load, loaded, show, destroy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdFormatsTest {
    private Activity activity;
    private IBaseAdSummary admob;
    private IBaseAdSummary fan;
    /**
     * JUnit creates a new instance for each test, so every test starts with a fresh recorder and
     * an empty event list.
     */
    private final MediationRun.Recorder heard = new MediationRun.Recorder();

    @Before
    public void start() {
        activity = MediationRun.start();
        admob = AdSdkManager.getInstance().getAdSummary(AdSdkManager.SOURCE_ADMOB);
        fan = AdSdkManager.getInstance().getAdSummary(AdSdkManager.SOURCE_FACEBOOK);
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void admobBanner() {
        BaseBanner banner = admob.getBanner(activity, MediationRun.admob(MediationRun.ADMOB_UNIT, 1), 0);
        banner.setRequestBody(new TAdRequestBody(heard));
        // The banner's view is added to the content before loadAd, so it already sits in the
        // activity when the ad loads.
        ViewGroup view = (ViewGroup) banner.getBanner();
        content().addView(view);
        banner.loadAd();
        // The wait is for "show", which is heard before banner.show() is called; since the final
        // list holds only one "show", the call itself adds none.
        await(() -> heard.heard("show"));
        banner.show();
        view.performClick();
        assertEquals(Arrays.asList("load", "show", "click"), heard.events);
        // The banner's first child is a TextView whose text begins "Ad 1 of ".
        assertTrue(((TextView) view.getChildAt(0)).getText().toString().startsWith("Ad 1 of "));
        banner.destroyAd();
        // destroyAd removes the ad's views from the banner container.
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void admobInterstitial() {
        BaseInterstitial interstitial = admob.getInterstitial(activity, MediationRun.admob(MediationRun.ADMOB_UNIT, 1));
        interstitial.setRequestBody(new TAdRequestBody(heard));
        interstitial.loadAd();
        // The test waits on isLoaded rather than on the "load" word. After the close, isLoaded is
        // false again, so one load serves one show.
        await(interstitial::isLoaded);
        interstitial.show(activity);
        MediationRun.closeFullScreenAd(activity);
        assertEquals(Arrays.asList("load", "show", "close"), heard.events);
        assertFalse(interstitial.isLoaded());
        interstitial.destroyAd();
    }

    @Test
    public void admobAppOpen() {
        BaseSplash splash = admob.getSplash(activity, MediationRun.admob(MediationRun.ADMOB_UNIT, 1));
        splash.setRequestBody(new TAdRequestBody(heard));
        splash.loadAd();
        await(() -> heard.heard("load"));
        // The splash is shown into the activity's content view and closed through the window's
        // Close button, just like the interstitial.
        splash.showSplash(content());
        MediationRun.closeFullScreenAd(activity);
        assertEquals(Arrays.asList("load", "show", "close"), heard.events);
        splash.destroyAd();
    }

    @Test
    public void admobNativeBoundThroughItsHolder() throws Exception {
        BaseNative loader = admob.getNative(activity, MediationRun.admob(MediationRun.ADMOB_UNIT, 1), 1);
        View view = loadAndBind(loader, admob.getNativeViewHolder(), "target/mediation-native-admob.png");
        // The class name shows that the holder returned the SDK's own NativeAdView.
        assertEquals("com.google.android.gms.ads.nativead.NativeAdView", view.getClass().getName());
    }

    @Test
    public void fanNativeBoundThroughItsHolder() throws Exception {
        BaseNative loader = fan.getNative(activity, MediationRun.fan("1111_3333", 1), 1);
        View view = loadAndBind(loader, fan.getNativeViewHolder(), "target/mediation-native-fan.png");
        assertEquals("com.facebook.ads.NativeAdLayout", view.getClass().getName());
    }

    /** Loads one native ad, binds it in the activity, taps its headline, saves the screen, then destroys ad and views. */
    private View loadAndBind(BaseNative loader, BaseNativeViewHolder holder, String png) throws IOException {
        loader.setRequestBody(new TAdRequestBody(heard));
        loader.loadAd();
        // natives is set by onNativeLoad. The event list still starts with "load", so the loader
        // reports through both callbacks.
        await(() -> heard.natives != null);
        TAdNativeInfo info = heard.natives.get(0);
        FrameLayout parent = new FrameLayout(activity);
        content().addView(parent);
        // bindNativeView builds the ad view for the parent but does not attach it; the next line
        // adds it.
        View view = holder.bindNativeView(parent, info);
        parent.addView(view);
        // Taps the first view that shows the ad's title, which has to produce the "click" event.
        MediationRun.withText(view, info.getTitle()).performClick();
        assertEquals(Arrays.asList("load", "show", "click"), heard.events);
        // The screen is saved after the click and before destroyAd, while the views are still
        // attached. The path is relative to the working directory, so the target folder must
        // already exist.
        MediationRun.savePng(activity, png);
        loader.destroyAd();
        holder.destroy();
        return view;
    }

    @Test
    public void fanRewardedVideo() {
        BaseVideo video = fan.getVideo(activity, MediationRun.fan("1111_4444", 1));
        video.setRequestBody(new TAdRequestBody(heard));
        video.loadAd();
        // Straight after loadAd the video is not yet loaded; the load completes only as await runs
        // the looper.
        assertFalse(video.isLoaded());
        await(video::isLoaded);
        video.showVideo(activity);
        // Five seconds of looper time let the reward arrive before the close.
        MediationRun.passTime(Duration.ofSeconds(5));
        MediationRun.closeFullScreenAd(activity);
        assertEquals(Arrays.asList("load", "show", "reward", "close"), heard.events);
        assertFalse(video.isLoaded());
        video.destroyAd();
        // destroyAd also clears the request body, so the video no longer holds the recorder.
        assertNull(video.getRequestBody());
    }
}
