/*
 * Launches the app through AppRun, moves on to the SubscribeActivity that the welcome screen
 * starts, clicks its try-subscription button, and inspects what FlurryAgent and FirebaseAnalytics
 * recorded. A second test reads remote config values through the DataReportService that
 * MediatorService hands out. Events are judged by their latest entry with a given name, so earlier
 * entries with that name in the shared lists do not matter.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ts.lib.billing.SubscribeActivity;
import com.ts.lib.common.mediator.MediatorService;
import com.ts.lib.config.datareport.DataReportService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import testutil.AppRun;

/** The data report that the app registers at start: events and remote config. */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {

    /**
     * Scans from the end so the most recent event with the name wins; a null return means the
     * event was logged without parameters, since an absent event throws instead.
     */
    private static <V> V lastParams(List<Map.Entry<String, V>> events, String name) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getKey().equals(name)) {
                return events.get(i).getValue();
            }
        }
        throw new AssertionError(name + " was not logged");
    }

    @Test
    public void paywallEventsReachFirebaseAndFlurry() {
        Activity welcome = AppRun.launch();
        SubscribeActivity paywall = (SubscribeActivity) AppRun.start(AppRun.awaitStarted(welcome, 10_000).intent);
        // The click logs SU_click_subscription with a product parameter, which both event lists
        // must carry with the same value.
        paywall.mBinding.btnTrySub.performClick();

        assertEquals("YOUR_FLURRY_API_KEY", FlurryAgent.apiKey);
        assertNull(lastParams(FlurryAgent.events, "SU_enter_subscription"));
        List<Map.Entry<String, Bundle>> firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events;
        assertNull(lastParams(firebase, "SU_enter_subscription"));
        String product = lastParams(FlurryAgent.events, "SU_click_subscription").get("product");
        assertTrue(product != null && !product.isEmpty());
        assertEquals(product, lastParams(firebase, "SU_click_subscription").getString("product"));
    }

    @Test
    public void remoteConfigServesTheBundledDefaults() {
        DataReportService report = MediatorService.INSTANCE.getService(DataReportService.class);

        assertTrue(report.getStringFromRemoteConfig("text_translate_languages").contains("{\"languageTag\":\"en\"}"));
        assertEquals(-1L, report.getLongFromRemoteConfig("app_version"));
        // empty by default, so the report asks Flurry's config, which has no value either
        assertNull(report.getStringFromRemoteConfig("server_subscription_key"));
    }
}
