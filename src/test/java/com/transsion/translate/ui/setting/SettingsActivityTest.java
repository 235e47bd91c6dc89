/*
 * Opens the settings screen through the conversation screen's settings icon and checks where each
 * entry leads: back, privacy, share and upgrade. What upgrade does depends on whether the account
 * is paid and on the app_version from a local remote-config server. startPaid() makes a paid start
 * by clearing the registered services, subscribing a paid account and rerunning the app's start
 * before the settings screen opens. After each test the config host, Firebase instances and
 * registered services are cleared, so the next test starts unpaid with no config fetched.
 */
package com.transsion.translate.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.android.billingclient.api.PaidAccount;
import com.collo.translateapp.R;
import com.google.firebase.FirebaseApp;
import com.transsion.translate.HiApplication;
import com.transsion.translate.ui.converse.ConverseActivity;
import com.transsion.translate.ui.converse.ConverseActivityTest;
import com.transsion.translate.ui.privacy.PrivacyActivity;
import com.ts.lib.billing.SubscribeActivity;
import com.ts.lib.billing.SubscribeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import analytics2.AppHolder;
import app.cache.CacheStore;
import server.ConfigServer;
import testutil.AppRun;

/** The settings screen, opened from the conversation screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {
    /**
     * The store page both the upgrade and share paths are expected to use.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.collo.translateapp";

    private static SettingsActivity openSettings() {
        ConverseActivity converse = ConverseActivityTest.openFromStart();
        converse.binding.titleSettingsIconClick.performClick();
        // The settings click only records an intent; AppRun.start creates the activity it names.
        return (SettingsActivity) AppRun.start(shadowOf(converse).getNextStartedActivity());
    }

    private static void click(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
    }

    /**
     * The start registers its own SubscriptionManager again, unpaid, in the next test; its Firebase
     * app starts afresh too, as on a new install, without the remote config fetched here.
     */
    @After
    public void forgetServices() throws Exception {
        System.clearProperty("config.host");
        FirebaseApp.clearInstancesForTest();
        new SubscribeActivityTest().forgetServices();
    }

    @Test
    public void opensFromTheConversationAndBackClosesIt() throws Exception {
        SettingsActivity settings = openSettings();
        ConverseActivityTest.png(settings.getWindow().getDecorView(), "settings.png");

        click(settings, R.id.iv_back);

        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyOpensThePrivacyScreen() throws Exception {
        SettingsActivity settings = openSettings();

        click(settings, R.id.tv_privacy);

        PrivacyActivity privacy = (PrivacyActivity) AppRun.start(shadowOf(settings).getNextStartedActivity());
        TextView policy = privacy.findViewById(R.id.tv_privacy_policy);
        assertEquals(privacy.getString(R.string.privacy_policy), policy.getText().toString());
        ConverseActivityTest.png(privacy.getWindow().getDecorView(), "privacy.png");
    }

    @Test
    public void upgradeUnpaidOpensThePaywallForResult1001() {
        SettingsActivity settings = openSettings();

        click(settings, R.id.tv_upgrade);

        ShadowActivity.IntentForResult paywall = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1001, paywall.requestCode);
        assertEquals(SubscribeActivity.class.getName(), paywall.intent.getComponent().getClassName());
    }

    /** A start with a paid account (the tests' own PaidAccount), its remote config from configHost. */
    private static void startPaid(String configHost) throws Exception {
        System.setProperty("config.host", configHost);
        // Services are cleared first so the start below registers a fresh SubscriptionManager that
        // sees the paid account.
        new SubscribeActivityTest().forgetServices();
        PaidAccount.subscribe("translasion_voice_translation_quarterly_sub_20201217");
        new AppHolder((HiApplication) RuntimeEnvironment.getApplication()); // the start, now with a paid account
        // Upgrade reads the paid state, so billing must have loaded purchases before the screen
        // opens.
        SubscribeActivityTest.awaitBillingConnected();
    }

    @Test
    public void upgradePaidComparesTheRemoteVersionWithTheAppsOnline() throws Exception {
        ConfigServer config = new ConfigServer(Map.of("app_version", "2"));
        // Stopped before use, so its address is unreachable and the config fetch fails.
        ConfigServer down = new ConfigServer(Map.of());
        down.stop();
        startPaid(down.baseUrl());
        SettingsActivity settings = openSettings();

        click(settings, R.id.tv_upgrade);
        assertEquals("config server down: the default app_version -1 stands", settings.getString(R.string.update_new),
                ShadowToast.getTextOfLatestToast());
        // Nothing is launched while no newer version is known.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // A second paid start against the live server; the cached app_version of 2 is awaited so
        // the next click sees it.
        startPaid(config.baseUrl());
        ConverseActivityTest.await(() -> CacheStore.getInstance().getLong("app_version") == 2);
        click(settings, R.id.tv_upgrade);
        // A served version of 2 shows the checking toast and opens the store page.
        assertEquals(settings.getString(R.string.checking_update), ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());

        ConnectivityManager network = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the same click only shows the network toast and starts nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        click(settings, R.id.tv_upgrade);
        assertEquals(settings.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        config.stop();
    }

    @Test
    public void upgradePaidHasTheLatestVersionWhenTheConfigServerServesTheAppsOwn() throws Exception {
        ConfigServer config = new ConfigServer(Map.of("app_version", "1"));
        startPaid(config.baseUrl());
        SettingsActivity settings = openSettings();
        // A served version of 1 gives the same result as the unreachable server: the up-to-date
        // toast and no store page.
        ConverseActivityTest.await(() -> CacheStore.getInstance().getLong("app_version") == 1);

        click(settings, R.id.tv_upgrade);
        assertEquals(settings.getString(R.string.update_new), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        config.stop();
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        SettingsActivity settings = openSettings();

        click(settings, R.id.tv_share);

        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(settings.getString(R.string.mine_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The SEND intent inside the chooser carries the share text followed directly by the store
        // link, with no separator.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(settings.getString(R.string.setting_share_with_friends) + STORE_PAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
