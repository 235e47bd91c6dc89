package com.ts.lib.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.collo.translateapp.R;
import com.ts.lib.common.mediator.MediatorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.billing.SubscriptionListener2;
import app.billing.SubscriptionManager;
import app.subscribe.SubscribeBilling;
import prefs.PreferencesProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeActivityTest {
    private SubscriptionManager manager;

    /** Registers a new SubscriptionManager as the app's start does, connected or not. */
    private SubscribeActivity openPaywall(boolean connected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesProvider.init(app);
        Field services = MediatorService.class.getDeclaredField("serviceMap");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        manager = new SubscriptionManager(app);
        MediatorService.INSTANCE.register(SubscriptionListener2.class, manager);
        if (connected) {
            manager.establishConnection();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.productJob.join(continuation));
        }
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsThePlans() throws Exception {
        SubscribeActivity activity = openPaywall(true);

        assertTrue(activity.getViewModel().purchaseStateFlow.getValue() instanceof SubscribeBilling);
        assertEquals(View.GONE, activity.mBinding.lottieLoading.getVisibility());
        assertEquals("$4.99 every 3 months", activity.mBinding.tvPrice.getText().toString());
    }

    @Test
    public void buyingLaunchesTheCheapestOfferTaggedWithThePlanAndStaysUnpaid() throws Exception {
        SubscribeActivity activity = openPaywall(true);

        activity.mBinding.btnTrySub.performClick();

        // quarterly-intro ($2.99 first) beats quarterly-base ($4.99); quarterly-winback ($0.99) has another tag
        assertTrue(ShadowLog.getLogsForTag("BillingClient").get(0).msg.contains("offerToken=quarterly-intro"));
        assertFalse(activity.isFinishing());
        assertFalse(manager.isPurchased());
    }

    @Test
    public void buyingWhileLoadingAndAfterLoadingFailedOnlyTellsTheUser() throws Exception {
        SubscribeActivity activity = openPaywall(false);
        assertEquals(View.VISIBLE, activity.mBinding.lottieLoading.getVisibility());

        activity.mBinding.btnTrySub.performClick();
        assertEquals(activity.getString(R.string.purchase_price_loading), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.purchase_price_loading_failed), activity.mBinding.tvPrice.getText().toString());
        activity.mBinding.btnTrySubFree.performClick();
        assertEquals(activity.getString(R.string.subscribe_verify_failed_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").isEmpty());
    }

    @Test
    public void buyingOfflineTellsTheUser() throws Exception {
        SubscribeActivity activity = openPaywall(true);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        activity.mBinding.btnTrySubFree.performClick();

        assertEquals(activity.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").isEmpty());
    }

    @Test
    public void closeAndBackRememberTheCloseAndFinishWithMinus100() throws Exception {
        SubscribeActivity closed = openPaywall(true);
        ArrayList<View> closeButton = new ArrayList<>();
        closed.mBinding.mtbBarClose.findViewsWithText(closeButton, closed.getString(R.string.subscribe_close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        closeButton.get(0).performClick();
        SubscribeActivity backed = openPaywall(true);
        backed.getOnBackPressedDispatcher().onBackPressed();

        for (SubscribeActivity activity : new SubscribeActivity[] {closed, backed}) {
            assertTrue(activity.isFinishing());
            assertEquals(-100, shadowOf(activity).getResultCode());
        }
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        assertTrue(preferences.getBoolean("pref.subscribe_close", false));
        long closeTime = preferences.getLong("pref.subscribe_close_time", 0L);
        assertTrue(System.currentTimeMillis() - closeTime < 60_000L);
    }

    @Test
    public void closingAgainOnALaterDayMovesTheCloseTimeToToday() throws Exception {
        SubscribeActivity activity = openPaywall(true);
        PreferencesProvider.getPreferences().edit()
                .putBoolean("pref.subscribe_close", true)
                .putLong("pref.subscribe_close_time", System.currentTimeMillis() - 2 * 24 * 3600_000L)
                .commit();

        activity.getOnBackPressedDispatcher().onBackPressed();

        long closeTime = PreferencesProvider.getPreferences().getLong("pref.subscribe_close_time", 0L);
        assertTrue(System.currentTimeMillis() - closeTime < 60_000L);
    }
}
