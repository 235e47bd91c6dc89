/*
 * Launches the app through AppRun, follows the intent that the welcome screen starts into the next
 * screen, and checks which events with the MA_ prefix reached FlurryAgent's recorded event list
 * during that run.
 */
package analytics2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import testutil.AppRun;

/** The lifecycle callbacks that the app's start registers count each screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleLoggingTest {

    @Test
    public void eachScreenIsCountedAndTheFirstStartOnlyOnce() {
        // Only events logged after this index belong to this run, because the event list is read
        // statically and other tests in the same process can leave entries in it.
        int from = FlurryAgent.events.size();
        Activity welcome = AppRun.launch();
        AppRun.start(AppRun.awaitStarted(welcome, 10_000).intent);

        List<String> counted = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> event : FlurryAgent.events.subList(from, FlurryAgent.events.size())) {
            if (event.getKey().startsWith("MA_")) {
                // An event with no parameter map is kept as its name alone, as in
                // MA_count_initial; otherwise its activity parameter follows after a space, as in
                // MA_count WelcomeActivity.
                counted.add(event.getKey() + (event.getValue() == null ? "" : " " + event.getValue().get("activity")));
            }
        }
        assertEquals(Arrays.asList("MA_count_initial", "MA_count WelcomeActivity", "MA_count SubscribeActivity"), counted);
    }
}
