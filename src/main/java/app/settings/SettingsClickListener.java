/*
 * Handles clicks on settings items, picking one of four behaviours from an action code fixed at
 * construction. Code 0 finishes the host activity, 1 opens the privacy screen, 2 either checks for
 * an app update or opens the subscription screen, and any other code shares a store link to the
 * app. Branches 1 and 2 and the default log an analytics event first. Branch 2 and the default do
 * nothing while the monkey test tool drives the UI. The fragment supplies the context, resources
 * and activity for each branch.
 */
package app.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.billing.SubscriptionListener2;
import app.billing.SubscriptionManager;
import app.cache.CacheStore;
import app.core2.Analytics;
import app.core2.DisplayMetricsHelper;

import com.collo.translateapp.R;
import com.flurry.android.FlurryConfig;
import com.transsion.translate.ui.privacy.PrivacyActivity;
import com.transsion.translate.ui.setting.SettingsFragment;
import com.ts.lib.billing.SubscribeActivity;
import com.ts.lib.common.mediator.MediatorService;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 have their own branch; any other value, negatives included, shares the app.
     */
    public final int action;

    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int action) {

        this.action = action;

        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        // getPackageInfo declares a checked exception; it is passed on unchanged
        try {
            switch (action) {
                case 0 -> {

                    // requireActivity throws IllegalStateException when the fragment is detached.
                    fragment.requireActivity().finish();
                }
                case 1 -> {

                    Analytics.logEvent("Settings_privacy_click", null);

                    Context context = fragment.getActivity();

                    // Falls back to getContext(). The click is ignored if both are null.
                    if (context == null && (
                            (context = fragment.getContext()) == null
                    )) return;

                    Intent privacyIntent = new Intent(
                            context,
                            PrivacyActivity.class
                    );

                    // Throws IllegalStateException when the fragment is not attached to an activity.
                    fragment.startActivity(privacyIntent);
                }
                case 2 -> {

                    if (ActivityManager.isUserAMonkey()) return;

                    Analytics.logEvent("Settings_upgrade_click", null);

                    // When isSubscribed is true the button acts as an update check; otherwise it
                    // opens the subscription screen.
                    if (DisplayMetricsHelper.isSubscribed()) {

                        final Context context =
                                fragment.requireContext();

                        // A cached value of -1 triggers a config fetch when the network is
                        // available, but this click keeps using the value already read.
                        long latestVersion = CacheStore.getInstance().getLong(
                                "app_version"
                        );

                        if (latestVersion == -1L &&
                                    DisplayMetricsHelper.isNetworkAvailable(context) &&
                                    !ActivityManager.isUserAMonkey()) {
                            FlurryConfig.getInstance().fetchConfig();
                        }

                        // getPackageInfo can throw NameNotFoundException, which leaves this method
                        // through the outer catch.
                        int versionCode =
                                context.
                                        getPackageManager().
                                        getPackageInfo(
                                                context.getPackageName(),
                                                0).
                                            versionCode;

                        // Network is checked before versions. Example: online with latestVersion
                        // 42 and versionCode 40, the store page opens; with latestVersion -1 and
                        // versionCode 40, the up-to-date toast shows instead.
                        if (!DisplayMetricsHelper.isNetworkAvailable(context)) {
                            Toast.makeText(context, R.string.check_network, Toast.LENGTH_SHORT).show();
                        } else if (latestVersion > versionCode) {
                            Toast.makeText(context, R.string.checking_update, Toast.LENGTH_SHORT).show();
                            final String packageName = context.getPackageName();
                            try {
                                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);

                                Intent storeIntent = new Intent("android.intent.action.VIEW");

                                // FLAG_ACTIVITY_NEW_TASK is required when
                                // starting from a context that is not an Activity.
                                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // Targeting the store app's package makes resolveActivity return
                                // null when that app is not installed, and in that case the same
                                // page is opened by whatever app handles the web link.
                                storeIntent.setPackage("com.android.vending");

                                storeIntent.setData(storeUri);

                                if (storeIntent.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(storeIntent);
                                } else {
                                    Uri linkUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                                    Intent linkIntent = new Intent("android.intent.action.VIEW");
                                    linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    linkIntent.setData(linkUri);
                                    context.startActivity(linkIntent);
                                }
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            Toast.makeText(context, R.string.update_new, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        SubscriptionListener2 lsub =
                                MediatorService.INSTANCE.
                                        getService(
                                                SubscriptionListener2.class
                                        );

                        final ComponentActivity activity = fragment.requireActivity();

                        ((SubscriptionManager) lsub).getClass();

                        Intent i = new Intent(activity, SubscribeActivity.class);

                        // The result arrives at the activity's onActivityResult with request code
                        // 1001.
                        activity.startActivityForResult(i, 1001);
                        return;
                    }
                }
                default -> {

                    if (ActivityManager.isUserAMonkey()) return;

                    Analytics.logEvent("Settings_share_click", null);

                    Context context = this.fragment.getActivity();

                    // Same fallback as the privacy branch: getContext is tried when getActivity is
                    // null, and the click is dropped if both are null.
                    if (context == null && (
                            (context = this.fragment.getContext()) == null)
                    ) return;

                    final String chooserTitle =
                            fragment.getResources().
                                   getString(R.string.mine_share);

                    String mineShare =
                            fragment.getResources().
                                 getString(R.string.setting_share_with_friends);

                    String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

                    // The link is appended straight after the setting_share_with_friends text,
                    // with no separator added here.
                    String shareText = new StringBuilder(mineShare).
                            append(link).
                            toString();

                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                    shareIntent.setType("text/plain");
                    // NEW_TASK lets the chooser start even when context came from getContext
                    // rather than from an Activity.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // The chooser, titled with mine_share, lets the user pick the target app;
                        // launch failures are printed and ignored.
                        context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is rethrown as is. The
     * declared RuntimeException return only lets callers write throw, and the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
