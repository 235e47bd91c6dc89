package app.core2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a page's scheme URL (an app link) in the app that handles it. */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    public static void openScheme(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }
}
