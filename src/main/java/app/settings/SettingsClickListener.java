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

/**
 * action 0 finishes the activity, 1 opens privacy, and 2 handles upgrade or subscription. Any
 * other value shares the app.
 */
public final class SettingsClickListener implements View.OnClickListener {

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

                    fragment.requireActivity().finish();
                }
                case 1 -> {

                    Analytics.logEvent("Settings_privacy_click", null);

                    Context context = fragment.getActivity();

                    // Falls back to getContext(). The click is ignored if both are null.
                    if (context == null && (
                            (context = fragment.getContext()) == null
                    )) return;

                    Intent aprivac = new Intent(
                            context,
                            PrivacyActivity.class
                    );

                    // Throws IllegalStateException when the fragment is not attached to an activity.
                    fragment.startActivity(aprivac);
                }
                case 2 -> {

                    // Clicks made during monkey test runs are ignored.
                    if (ActivityManager.isUserAMonkey()) return;

                    Analytics.logEvent("Settings_upgrade_click", null);

                    if (DisplayMetricsHelper.isSubscribed()) {

                        final Context vupdate =
                                fragment.requireContext();

                        // -1 starts a remote config fetch when online. The fetch is not awaited,
                        // so this click still compares against the cached value.
                        long val = CacheStore.getInstance().getLong(
                                "app_version"
                        );

                        if (val == -1L &&
                                    DisplayMetricsHelper.isNetworkAvailable(vupdate) &&
                                    !ActivityManager.isUserAMonkey()) {
                            FlurryConfig.getInstance().fetchConfig();
                        }

                        int versionCode =
                                vupdate.
                                        getPackageManager().
                                        getPackageInfo(
                                                vupdate.getPackageName(),
                                                0).
                                            versionCode;

                        if (!DisplayMetricsHelper.isNetworkAvailable(vupdate)) {
                            Toast.makeText(vupdate, R.string.check_network, Toast.LENGTH_SHORT).show();
                        } else if (val > versionCode) {
                            Toast.makeText(vupdate, R.string.checking_update, Toast.LENGTH_SHORT).show();
                            final String packageName = vupdate.getPackageName();
                            try {
                                Uri luri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);

                                Intent lintent = new Intent("android.intent.action.VIEW");

                                // FLAG_ACTIVITY_NEW_TASK is required when
                                // starting from a context that is not an Activity.
                                lintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // Targets the Play Store app. If nothing resolves, the intent is
                                // rebuilt without a package so any handler of the link can open
                                // it.
                                lintent.setPackage("com.android.vending");

                                lintent.setData(luri);

                                if (lintent.resolveActivity(vupdate.getPackageManager()) != null) {
                                    vupdate.startActivity(lintent);
                                } else {
                                    Uri luri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                                    Intent lintent2 = new Intent("android.intent.action.VIEW");
                                    lintent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    lintent2.setData(luri2);
                                    vupdate.startActivity(lintent2);
                                }
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            Toast.makeText(vupdate, R.string.update_new, Toast.LENGTH_SHORT).show();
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

                        // The result arrives at the activity under request code 1001.
                        activity.startActivityForResult(i, 1001);
                        return;
                    }
                }
                default -> {

                    if (ActivityManager.isUserAMonkey()) return;

                    Analytics.logEvent("Settings_share_click", null);

                    Context cs = this.fragment.getActivity();

                    if (cs == null && (
                            (cs = this.fragment.getContext()) == null)
                    ) return;

                    final String chooserTitle =
                            fragment.getResources().
                                   getString(R.string.mine_share);

                    String mineShare =
                            fragment.getResources().
                                 getString(R.string.setting_share_with_friends);

                    String link = "https://play.google.com/store/apps/details?id=" + cs.getPackageName();

                    // The link follows the text directly, with no separator.
                    String shareText = new StringBuilder(mineShare).
                            append(link).
                            toString();

                    Intent vshare = new Intent();
                    vshare.setAction("android.intent.action.SEND");
                    vshare.putExtra("android.intent.extra.TEXT", shareText);
                    vshare.setType("text/plain");
                    vshare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // A failure to start the chooser is logged and the click is otherwise
                        // dropped.
                        cs.startActivity(Intent.createChooser(vshare, chooserTitle));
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
     * The unchecked cast lets a checked Throwable escape without wrapping. The method never
     * returns; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
