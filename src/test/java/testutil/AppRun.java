package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.startup.AppInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

/**
 * Runs the app as a user would under Robolectric: the launcher activity from the manifest, then
 * each activity the app itself starts.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts the activity that the manifest's launcher intent names, once the manifest's content
     * providers are in place (androidx.startup's runs the app's initializers).
     */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        installProviders(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /**
     * Creates the content providers that the manifest declares, as Android does when the app's
     * process starts (Robolectric leaves them out). A new process also starts androidx.startup
     * afresh, whose instance Robolectric would keep from one test to the next.
     */
    private static void installProviders(Context context) {
        try {
            Field startup = AppInitializer.class.getDeclaredField("sInstance");
            startup.setAccessible(true);
            startup.set(null, null);
            PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : app.providers == null ? new ProviderInfo[0] : app.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper (and lets background work finish) until the activity has started
     * another one; returns it, or null after the timeout.
     */
    public static ShadowActivity.IntentForResult awaitStarted(Activity activity, long timeoutMillis) {
        ShadowActivity shadow = shadowOf(activity);
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                shadow.getNextStartedActivity(); // the same start, from the plain list
                return started;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
