// Stand-in for the ad servers of the mediated networks (Google Mobile Ads, Audience Network and its
// Bidding Kit; ad services are not rebuilt), used in process by their stand-in SDKs in stubs/: it
// answers a request on the main thread with an ad built from the request (its ad unit or placement
// id and the ad's index), refuses ids of the wrong form as the networks do, bids the price that the
// system property "biddingkit.price.<placement id>" gives (no price, no bid), and shows full-screen
// ads as a view over the activity with a close button.
package server;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MediatedAdServer {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MediatedAdServer() {
    }

    /** Why an AdMob request for this ad unit is refused, or null: ids look like ca-app-pub-<16 digits>/<10 digits>. */
    public static String checkAdUnit(String adUnitId) {
        return adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}") ? null : "Invalid ad unit ID";
    }

    /** Why an Audience Network request is refused, or null: placements look like <app id>_<number>; a bid must be for it. */
    public static String checkPlacement(String placementId, String bidPayload) {
        if (placementId == null || !placementId.matches("\\d+_\\d+")) {
            return "Invalid placement ID";
        }
        if (bidPayload != null && !bidPayload.contains("\"tagid\":\"" + placementId + "\"")) {
            return "Bid payload is not for this placement";
        }
        return null;
    }

    /** The price bid for the placement, or null when the setting gives none. */
    public static Double bidPrice(String placementId) {
        String price = System.getProperty("biddingkit.price." + placementId);
        return price == null ? null : Double.valueOf(price);
    }

    public static String headline(String id, int index) {
        return "Ad " + (index + 1) + " of " + id.substring(Math.max(0, id.length() - 6));
    }

    /** A solid colour that tells the ads of one id apart from others. */
    public static Drawable image(String id, boolean icon) {
        float[] hsv = {Math.abs(id.hashCode() % 360), icon ? 0.8f : 0.5f, icon ? 0.6f : 0.9f};
        return new ColorDrawable(Color.HSVToColor(hsv));
    }

    /** Shows the ad over the activity; a tap on it is a click, the close button dismisses it. */
    public static void showFullScreen(final Activity activity, String title, View.OnClickListener onClick,
                                      final Runnable onClose) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setTextSize(24);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(onClick);
        screen.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            content.removeView(screen);
            onClose.run();
        });
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        content.addView(screen, new FrameLayout.LayoutParams(-1, -1));
    }
}
