/*
 * Walks the app's start through the subscription paywall and checks its plans, layout, purchase,
 * close and offline paths, using the tests' PaidAccount and the BillingClient log as the purchase
 * record. The state they share is the SubscriptionManager registered in MediatorService.
 * awaitBillingConnected() waits for it to load products, paywallFromTheStart() launches the app
 * and starts the paywall the welcome screen requests, and forgetServices() clears the registry
 * after each test so the next start registers its own. Other test classes call forgetServices()
 * and awaitBillingConnected() to reset billing or wait for it.
 */
package com.ts.lib.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.PaidAccount;
import com.collo.translateapp.R;
import com.transsion.translate.HiApplication;
import com.transsion.translate.ui.converse.ConverseActivity;
import com.transsion.translate.ui.converse.ConverseActivityTest;
import com.ts.lib.common.mediator.MediatorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import analytics2.AppHolder;
import app.billing.SubscriptionListener2;
import app.billing.SubscriptionManager;
import app.subscribe.SubscribeBilling;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import prefs.PreferencesProvider;
import testutil.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {
    /**
     * Kept so a paywall result can be delivered back to the screen that asked for it.
     */
    private Activity welcome;
    /**
     * The intent the welcome screen started; receiveResult needs it to match the pending request.
     */
    private Intent paywallIntent;

    /** Waits until the started SubscriptionManager has loaded its products and purchases. */
    public static void awaitBillingConnected() throws InterruptedException {
        SubscriptionManager manager = (SubscriptionManager) MediatorService.INSTANCE.getService(SubscriptionListener2.class);
        // Polls up to 5 s for productJob, yielding the thread, since it is set asynchronously; the
        // join then blocks until loading ends.
        long end = System.currentTimeMillis() + 5_000;
        while (manager.productJob == null && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // runBlocking joins the coroutine job from Java, passing the continuation on by hand.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.productJob.join(continuation));
    }

    /** The app's start (launcher, gate) up to the paywall, with its plans shown. */
    private SubscribeActivity paywallFromTheStart() throws InterruptedException {
        awaitBillingConnected();
        welcome = AppRun.launch();
        ShadowActivity.IntentForResult next = AppRun.awaitStarted(welcome, 10_000);
        // The welcome screen starts the paywall for a result with request code 1001.
        assertEquals(1001, next.requestCode);
        paywallIntent = next.intent;
        SubscribeActivity paywall = (SubscribeActivity) AppRun.start(paywallIntent);
        long end = System.currentTimeMillis() + 5_000;
        // Idles the main looper in 100 ms steps, up to 5 s, until the purchase state is
        // SubscribeBilling so the plans are shown; after that the paywall is returned as it
        // stands.
        while (!(paywall.getViewModel().purchaseStateFlow.getValue() instanceof SubscribeBilling)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return paywall;
    }

    /** Registers a new SubscriptionManager in place of the started one; the next start registers its own. */
    private SubscriptionManager replaceSubscriptionManager() throws Exception {
        // Clearing first leaves only the new manager registered; it is never connected, so its
        // products never load.
        forgetServices();
        SubscriptionManager manager = new SubscriptionManager(RuntimeEnvironment.getApplication());
        MediatorService.INSTANCE.register(SubscriptionListener2.class, manager);
        return manager;
    }

    @After
    public void forgetServices() throws Exception {
        // The paid account is cancelled before the registry is emptied so the next start sees an
        // unpaid account.
        PaidAccount.cancel();
        // serviceMap is a private static map, reached by reflection; clearing it drops every
        // registered service.
        Field services = MediatorService.class.getDeclaredField("serviceMap");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
    }

    /** Both buttons lie whole inside the window (the picture is written for a look). */
    private static void assertButtonsOnScreen(SubscribeActivity paywall, String picture) throws Exception {
        View window = paywall.getWindow().getDecorView();
        for (View button : new View[] {paywall.mBinding.btnTrySub, paywall.mBinding.btnTrySubFree}) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Each button needs a height, with its top and bottom inside the window: in a window
            // 800 high, a button at y 700 and 120 high ends at 820 and fails.
            assertTrue(button.getHeight() > 0 && at[1] >= 0 && at[1] + button.getHeight() <= window.getHeight());
        }
        ConverseActivityTest.png(window, picture);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsThePlans() throws Exception {
        SubscribeActivity paywall = paywallFromTheStart();

        // The loading animation is gone once the plans are loaded.
        assertEquals(View.GONE, paywall.mBinding.lottieLoading.getVisibility());
        assertEquals("$4.99 every 3 months", paywall.mBinding.tvPrice.getText().toString());
        assertButtonsOnScreen(paywall, "paywall-mdpi.png"); // 160 dpi: the guideline moves to 0.85
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void theButtonsFitAboveTheLowDensityGuidelineToo() throws Exception {
        assertButtonsOnScreen(paywallFromTheStart(), "paywall-xxhdpi.png"); // 480 dpi: the guideline stays at 0.6
    }

    @Test
    public void buyingLaunchesTheCheapestOfferTaggedWithThePlanAndStaysUnpaid() throws Exception {
        SubscribeActivity paywall = paywallFromTheStart();

        paywall.mBinding.btnTrySub.performClick();

        // quarterly-intro ($2.99 first) beats quarterly-base ($4.99); quarterly-winback ($0.99) has another tag
        assertTrue(ShadowLog.getLogsForTag("BillingClient").get(0).msg.contains("offerToken=quarterly-intro"));
        // Launching the purchase neither finishes the paywall nor marks the account purchased.
        assertFalse(paywall.isFinishing());
        SubscriptionManager manager = (SubscriptionManager) MediatorService.INSTANCE.getService(SubscriptionListener2.class);
        assertFalse(manager.isPurchased());
    }

    @Test
    public void closingOpensTheConversationAndTheNextStartTodaySkipsThePaywall() throws Exception {
        SubscribeActivity paywall = paywallFromTheStart();
        ArrayList<View> closeButton = new ArrayList<>();
        // The close button is found by its content description rather than by id.
        paywall.mBinding.mtbBarClose.findViewsWithText(closeButton, paywall.getString(R.string.subscribe_close),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        closeButton.get(0).performClick();

        assertTrue(paywall.isFinishing());
        assertEquals(-100, shadowOf(paywall).getResultCode());
        // The result is handed back to the welcome screen by hand, which then starts the
        // conversation screen.
        shadowOf(welcome).receiveResult(paywallIntent, -100, null);
        assertEquals(ConverseActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // A fresh launch on the same day goes straight to the conversation screen.
        Activity nextStart = AppRun.launch();
        assertEquals(ConverseActivity.class.getName(), AppRun.awaitStarted(nextStart, 10_000).intent.getComponent().getClassName());
    }

    @Test
    public void backClosesThePaywallLikeTheCloseButton() throws Exception {
        SubscribeActivity paywall = paywallFromTheStart();

        paywall.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(paywall.isFinishing());
        assertEquals(-100, shadowOf(paywall).getResultCode());
        // Back also stores the close flag in the preferences.
        assertTrue(PreferencesProvider.getPreferences().getBoolean("pref.subscribe_close", false));
    }

    @Test
    public void closingAgainOnALaterDayMovesTheCloseTimeToToday() throws Exception {
        SubscribeActivity paywall = paywallFromTheStart();
        // A close two days before: 2 * 24 * 3600_000 ms is 172,800,000 ms before now.
        PreferencesProvider.getPreferences().edit()
                .putBoolean("pref.subscribe_close", true)
                .putLong("pref.subscribe_close_time", System.currentTimeMillis() - 2 * 24 * 3600_000L)
                .commit();

        paywall.getOnBackPressedDispatcher().onBackPressed();

        long closeTime = PreferencesProvider.getPreferences().getLong("pref.subscribe_close_time", 0L);
        // Closing now moves the stored time to within 60 s of the present.
        assertTrue(System.currentTimeMillis() - closeTime < 60_000L);
    }

    @Test
    public void buyingOfflineTellsTheUser() throws Exception {
        SubscribeActivity paywall = paywallFromTheStart();
        ConnectivityManager connectivity = (ConnectivityManager) paywall.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a network the button only shows a toast; the empty BillingClient log shows no
        // purchase flow was launched.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        paywall.mBinding.btnTrySubFree.performClick();

        assertEquals(paywall.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").isEmpty());
    }

    @Test
    public void buyingWhileLoadingAndAfterLoadingFailedOnlyTellsTheUser() throws Exception {
        replaceSubscriptionManager(); // never connected: the products cannot load
        // Started directly instead of through the welcome screen, with the unconnected manager in
        // place.
        SubscribeActivity paywall = (SubscribeActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class));
        assertEquals(View.VISIBLE, paywall.mBinding.lottieLoading.getVisibility());

        paywall.mBinding.btnTrySub.performClick();
        assertEquals(paywall.getString(R.string.purchase_price_loading), ShadowToast.getTextOfLatestToast());

        // Two seconds of main-looper time let the loading give up, so the price shows the failure
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(paywall.getString(R.string.purchase_price_loading_failed), paywall.mBinding.tvPrice.getText().toString());
        paywall.mBinding.btnTrySubFree.performClick();
        // After the failure the other button shows the verify-failed tip, and neither click
        // reached the billing client.
        assertEquals(paywall.getString(R.string.subscribe_verify_failed_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").isEmpty());
    }

    @Test
    public void aPaidAccountPassesTheGate() throws Exception {
        // A paid start: clear services, subscribe, rerun the start and wait for billing.
        forgetServices();
        PaidAccount.subscribe("translasion_voice_translation_quarterly_sub_20201217");
        new AppHolder((HiApplication) RuntimeEnvironment.getApplication()); // the start, now with a paid account
        awaitBillingConnected();

        Activity welcome = AppRun.launch();

        // With a paid account the welcome screen starts the conversation screen instead of the
        // paywall.
        assertEquals(ConverseActivity.class.getName(), AppRun.awaitStarted(welcome, 10_000).intent.getComponent().getClassName());
    }
}
