/*
 * A single class that stands in for many small adapters. The int kind marks its role, and target
 * holds the object that role delegates to, cast to whatever type that role expects. Roles here
 * include a ViewPager2 page-back command, Google API connection callbacks, a ContentInfo wrapper,
 * a billing purchases callback that completes a coroutine deferred, and Audience Network activity
 * lifecycle forwarding. Others are a Gson constructor, a Retrofit call adapter, and helpers for
 * Firebase app-ID preferences and measurement timestamps. Calling a method that casts target to
 * another role's type throws ClassCastException.
 */
package app.sdk;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.measurement.internal.k1_2;
import com.google.android.gms.measurement.internal.s0_2;
import com.google.android.gms.measurement.internal.t1_2;
import com.google.android.gms.measurement.internal.v1_2;

import app.content.ContextHolder;
import app.view.ViewCommand;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.JobSupport;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class MultiTypeHolder implements androidx.appcompat.app.d_2,
        androidx.core.view.h_2, ViewCommand, PurchasesResponseListener, AudienceNetworkActivityApi,
        GoogleApiClient.ConnectionCallbacks, com.google.gson.internal.ObjectConstructor, CallAdapter {

    /**
     * Set by each constructor: 10 by default, 15 for the preferences role, 3 for ContentInfo, or
     * any value passed in. Only toString reads it.
     */
    public final int kind;
    /**
     * Not final: the no-arg constructor leaves it null, so it must be assigned before any method
     * that casts it is called.
     */
    public Object target;

    public MultiTypeHolder() {
        kind = 10;
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        androidx.viewpager2.widget.l_2 provider = (androidx.viewpager2.widget.l_2) target;
        // Reads the current item from the given view, but sets one page back, with smooth
        // scrolling, on the pager held in target.f, and only while that pager accepts user input.
        // It returns true either way.
        int currentItem = viewPager.getCurrentItem() - 1;
        ViewPager2 ownerPager = provider.f;
        if (ownerPager.isUserInputEnabled()) {
            ownerPager.setCurrentItem(currentItem, true);
        }
        return true;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.d_2) target).j(cause);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.d_2) target).L0();
    }

    /**
     * Returns the clip of the wrapped ContentInfo; e, f and getSource read the same object in the
     * same way.
     */
    @Override
    public final ClipData a() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Null arguments throw here before anything completes; otherwise the result and purchase list
     * are wrapped and the deferred in target is completed with them.
     */
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        PurchasesResult result = new PurchasesResult(billingResult, purchases);
        ((JobSupport) ((CompletableDeferred) target)).makeCompleting$kotlinx_coroutines_core(result);
    }

    @Override
    public final int e() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final ContentInfo f() {
        return (ContentInfo) target;
    }

    @Override
    public final void finish(int resultCode) {
        // resultCode is ignored; the activity is finished through its static accessor.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) target);
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final Object adapt(Call call) {
        // The call is enqueued at once, before the wrapper is returned, with a callback built from
        // this adapter and the wrapper.
        retrofit2.i_2 adapted = new retrofit2.i_2(call);
        call.enqueue(new retrofit2.h_2(0, this, adapted));
        return adapted;
    }

    @Override
    public final Object construct() {
        // Each call returns a new empty insertion-ordered set and never reads target.
        return new LinkedHashSet<>();
    }

    @Override
    public final Type responseType() {
        // Valid only when target was set to a Type through the two-argument constructor.
        return (Type) target;
    }

    public MultiTypeHolder(Context context) {
        kind = 15;
        // The preferences are opened here, and the restore check runs before the constructor
        // returns.
        target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        clearStateIfRestored(context);
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        kind = 3;
        // getClass() forces a NullPointerException when contentInfo is null.
        contentInfo.getClass();
        target = contentInfo;
    }

    /**
     * Android does not restore the no-backup directory from backup. A missing marker file there
     * combined with non-empty preferences is therefore treated as a restored install, and the
     * preferences are wiped.
     */
    public final void clearStateIfRestored(Context context) {
        Object holder = ContextHolder.instance;
        File file = ContextCompat.getNoBackupFilesDir(context);
        File file2 = new File(file, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later calls do nothing, so the wipe can happen at most once
        // while the marker remains.
        if (!file2.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime, and then
                // nothing is cleared.
                if (file2.createNewFile()) {
                    boolean isEmpty;
                    // Reads under the same monitor that clearPreferences holds.
                    synchronized (this) {
                        isEmpty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failed file creation is only logged at debug level, and the preferences
                // are kept.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * commit() writes synchronously, so the cleared state is on disk before this method returns.
     */
    public final synchronized void clearPreferences() {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.clear().commit();
    }

    /**
     * General constructor for the roles that need only a kind and a target.
     */
    public MultiTypeHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * True only when a timestamp is stored and the time since it exceeds the limit read through
     * target; for example, stored 1000 ms, now 5000 ms and limit 3000 ms gives true.
     */
    public final boolean isTimedOut() {
        if (!hasTimestamp()) {
            return false;
        }
        ((v1_2) target).n.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        k1_2 store = ((v1_2) target).h;
        v1_2.g(store);
        return currentTimeMillis - store.w.a() > ((v1_2) target).g.w(null, s0_2.R);
    }

    public final boolean hasTimestamp() {
        k1_2 store = ((v1_2) target).h;
        v1_2.g(store);
        // A stored value of zero or less counts as no timestamp.
        return store.w.a() > 0;
    }

    /**
     * Builds a relative URI from path and the bundle's entries, then stores it together with the
     * current time, but only when target.d() returns false.
     */
    public final void logEventBundle(Bundle bundle, String path) {
        String url;
        t1_2 worker = ((v1_2) target).j;
        v1_2.i(worker);
        worker.r();
        if (!((v1_2) target).d()) {
            // An empty bundle yields no URL, and nothing is stored.
            if (bundle.isEmpty()) {
                url = null;
            } else {
                // An empty path becomes "auto"; for example, an empty path with key "a" mapped to
                // "1" gives "auto?a=1".
                if (true == path.isEmpty()) {
                    path = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                url = builder.build().toString();
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            k1_2 store = ((v1_2) target).h;
            v1_2.g(store);
            // The URL and the current time are written to two separate entries of the same store
            // held in target.h.
            store.v.k(url);
            k1_2 timestampStore = ((v1_2) target).h;
            v1_2.g(timestampStore);
            ((v1_2) target).n.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            timestampStore.w.c(currentTimeMillis);
        }
    }

    @Override
    public final String toString() {
        // Only kind 3 has its own text, which names the wrapped ContentInfo; other kinds use
        // Object.toString.
        switch (kind) {
            case 3: {
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // This callback and each of the lifecycle and input callbacks below pass their arguments
        // unchanged to the matching static accessor on the activity held in target.
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$1101(audienceNetworkActivity, requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$801(audienceNetworkActivity);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$901(audienceNetworkActivity, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$001(audienceNetworkActivity, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$701(audienceNetworkActivity);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$201(audienceNetworkActivity);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$301(audienceNetworkActivity);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$501(audienceNetworkActivity, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$101(audienceNetworkActivity);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        AudienceNetworkActivity.access$401(audienceNetworkActivity);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) target;
        // Returns the activity's own result for the touch event.
        return AudienceNetworkActivity.access$1001(audienceNetworkActivity, motionEvent);
    }
}
