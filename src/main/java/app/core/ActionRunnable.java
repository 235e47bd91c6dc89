/*
 * Runs one of several unrelated small jobs chosen by kind, each reading its two inputs from first
 * and second with casts that throw ClassCastException when the types don't match the kind. The
 * vuid flow uses two of them. Kind 0 is posted to the main thread and opens ActionActivity on a
 * web URL. Kind 1 runs on the fetcher executor; it loads the stored token and either queues the
 * callback behind a signed post request or passes the stored token to the requester. The other
 * kinds forward to font, view, job, strict-mode, injection and messaging helpers.
 */
package app.core;

import app.core2.AdvertisingIdFetcher;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.r0_2;
import androidx.constraintlayout.motion.widget.d0_2;
import androidx.core.content.res.ResourcesCompat;
import androidx.room.SignedPostRequest;
import androidx.fragment.app.strictmode.Violation;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.j_2;

import token.TokenHandler;
import token.TokenRequester;

import events.EventNames;

import prefs.PrefsHelper;

import callbacks.ResultCallback;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import components.CollectionHolder;
import components.LazyProvider;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch of run() and so decides which types first and second are cast to.
     */
    public final int kind;

    /**
     * First input; its type depends on kind, e.g. a Context for kind 0 or a TokenRequester for
     * kind 1.
     */
    public final Object first;

    /**
     * Second input, e.g. the web URL string for kind 0 or the waiting ResultCallback for kind 1.
     */
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 9: while plainSet is null the provider itself goes into lazySet, otherwise
     * provider.get() is resolved and its value goes into plainSet. Both the null check and the add
     * happen under the holder's lock, so they see the same set.
     */
    private final void addToSet() {
        CollectionHolder collectionHolder = (CollectionHolder) first;
        Provider provider = (Provider)second;
        Object value = provider;
        synchronized (collectionHolder) {
            Set<Object> sets;

            if (collectionHolder.plainSet == null) {
                sets = collectionHolder.lazySet;
            } else {
                sets = collectionHolder.plainSet;
                value = provider.get();
            }

            sets.add(value);
        }
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                Context context = (Context) first;
                String weburl = (String) second;
                // Fails with a NullPointerException naming the argument when either input is null.
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(weburl, "$webUrl");
                ActionActivity.Companion.getClass();
                Intent  intent = new Intent(context, ActionActivity.class);
                intent.putExtra("web_url", weburl);
                // Android requires FLAG_ACTIVITY_NEW_TASK when the start comes from a context that
                // is not an Activity, such as the Application.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            case 1:
                TokenRequester requester = (TokenRequester) first;
                ResultCallback callback = (ResultCallback) second;
                Intrinsics.checkNotNullParameter(requester, "this$0");
                // Missing SharedPreferences counts as an empty token, and vToken mirrors whatever
                // was read so that getVToken sees the same value.
                PrefsHelper storage = VuidManager.getStorage2();
                SharedPreferences prefs = storage.prefs;
                String token;
                if (prefs == null) {
                    token = "";
                } else {
                    token = prefs.getString("vTokenInfo", "");
                }

                VuidManager.vToken = token != null ? token : "";

                // With no stored token the callback is queued in pending; a non-empty stored token
                // goes straight to requestToken.
                if (token == null || token.length() == 0) {
                    Vector pending = requester.pending;
                    boolean alreadyRequesting = !pending.isEmpty();
                    pending.add(callback);
                    // only the first waiting callback starts a request
                    if (!alreadyRequesting) {
                        Pair[] pairs = new Pair[3];
                        String tokenEvent = EventNames.tokenEvent;
                        String wuid = null;
                        // wuid comes from field a of the advertising info, or is empty when no
                        // advertising info has been fetched yet.
                        cw info = AdvertisingIdFetcher.advertisingInfo;
                        if (info == null) {
                            wuid = "";
                        } else {
                            cw current = AdvertisingIdFetcher.advertisingInfo;
                            if (current != null) {
                                wuid = current.a;
                            }
                        }

                        pairs[0] = new Pair<>("wuid", wuid != null ? wuid : "");
                        String bindingAppId = VuidManager.bindingAppId;
                        pairs[1] = new Pair<>("bindingAppId", bindingAppId == null ? "" : bindingAppId);
                        pairs[2] = new Pair<>("packageName", VuidManager.packageName);
                        // The body always holds wuid, bindingAppId and packageName; e.g. with
                        // VuidManager.appId set to "x", a fourth entry bindingUid = "x" is added.
                        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
                        MapsKt.putAll(map, pairs);
                        String bindingUid = VuidManager.appId;

                        if (bindingUid != null && bindingUid.length() > 0) {
                            String uid = VuidManager.appId;
                            map.put("bindingUid", uid == null ? "" : uid);
                        }

                        // The reply is handled by a TokenHandler built from the requester and the
                        // callback that started the request.
                        new SignedPostRequest().post(tokenEvent, map, new TokenHandler(requester, callback));
                    }
                } else {
                    requester.requestToken(token, callback);
                }
                return;
            case 2:
                r0_2 dispatcher = (r0_2) first;
                Runnable task = (Runnable) second;
                dispatcher.getClass();

                // a() sits in finally, so it runs after the task even when the task throws.
                try {
                    task.run();
                } finally {
                    dispatcher.a();
                }
                return;
            case 3:
                d0_2 helper = (d0_2) first;
                View[] tags = (View[]) second;
                // A value of -1 marks an unused tag id: every view gets the current
                // System.nanoTime() under id p and has id q cleared to null, each only when that
                // id is set.
                if (helper.p != -1) {
                    for (View tag2 : tags) {
                        tag2.setTag(helper.p, System.nanoTime());
                    }
                }
                if (helper.q != -1) {
                    for (View child : tags) {
                        child.setTag(helper.q, null);
                    }
                }
                return;
            case 4:
                ((ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            case 6:

                Violation violation = (Violation) first;
                String label = (String) second;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logs the violation, then throws it; it is unchecked, so the thread running this
                // task ends with it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + label, violation);
                throw violation;
            case 7:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                // needsReschedule is false, so the job is reported done without a retry.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 8:

                LazyProvider lazy = (LazyProvider) first;
                Provider provider = (Provider) second;

                // Kind 8 accepts a provider once; a second call fails here before any state
                // changes.
                if (lazy.provided != LazyProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                Deferred.DeferredHandler sink;
                // The sink is taken and cleared, and the provider stored, under lazy's lock;
                // handle is called only after that lock is released.
                synchronized (lazy) {
                    sink = lazy.sink;
                    lazy.sink = null;
                    lazy.provided = provider;
                }

                sink.handle(provider);
                return;
            case 9:
                addToSet();
                return;
            case 11:
                j_2 handler = (j_2) first;
                Intent received = (Intent) second;
                handler.getClass();
                // getClass() only null-checks the handler; the intent goes to the static j_2.a.
                j_2.a(received);
                return;
            // Kind 5, kind 10 and any kind above 11 land here. An exception from d() goes to
            // the task's exception instead of being thrown.
            default:
                com.google.firebase.messaging.o_2 imageDownload = (com.google.firebase.messaging.o_2) first;
                TaskCompletionSource tasks = (TaskCompletionSource) second;
                imageDownload.getClass();
                try {
                    tasks.setResult(imageDownload.d());
                } catch (Exception ex) {
                    tasks.setException(ex);
                }

                return;
        }
    }

    /**
     * Shortcut for kind 6; the argument order is (label, violation), the reverse of the first and
     * second fields.
     */
    public ActionRunnable(String second, Violation first) {
        kind = 6;
        this.second = second;
        this.first = first;
    }
}
