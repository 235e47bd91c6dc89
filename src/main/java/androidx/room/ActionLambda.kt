/*
 * Turns one Function1 call into one of several actions picked by kind, with the untyped target and
 * payload as the objects to act on. The generic invoke casts its argument and sends kind 1 to the
 * Boolean overload and every other kind to the Throwable overload, which never reads its argument.
 * Either way the result is Unit.
 */
package androidx.room

import android.content.Intent
import android.os.CancellationSignal
import android.util.Log

import com.transsion.translate.WelcomeActivity
import com.ts.lib.billing.SubscribeActivity

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Job

import prefs.PreferencesProvider
import app.core2.DisplayMetricsHelper
import app.core2.LogUtils

// Several single-argument callbacks in one class; kind selects which one runs.
class ActionLambda(val kind: Int, val target: Any?, val payload: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> invoke(p1 as Throwable?)
            1 -> invoke(p1 as Boolean)
            2 -> invoke(p1 as Throwable?)
            3 -> invoke(p1 as Throwable?)
            else -> invoke(p1 as Throwable?)
        }
        return Unit
    }

    /**
     * Kind 0 cancels both the CancellationSignal and the Job. Kind 2 removes the pending Runnable
     * from the Handler. Kind 3 and any other kind unlock the Mutex with payload as owner. A target
     * or payload of the wrong type throws ClassCastException.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                (target as CancellationSignal).cancel()
                (payload as Job).cancel(null)
            }
            2 -> (target as android.os.Handler).removeCallbacks(payload as Runnable)
            3 -> (target as kotlinx.coroutines.sync.Mutex).unlock(payload)
            else -> (target as kotlinx.coroutines.sync.Mutex).unlock(payload)
        }
    }

    fun invoke(purchase: Boolean) {
        val target = target
        val msg: String
        // An unsubscribed user gets the subscription screen unless the close time falls on today.
        if (!purchase) {
            LogUtils.log(Log.INFO, "未订阅用户")
            val sp = PreferencesProvider.getPreferences()
            val closeSubscribe = sp?.getBoolean("pref.subscribe_close", false)
            // Without stored preferences the close time is still checked
            if (closeSubscribe != false) {
                val closeTime = PreferencesProvider.getPreferences()?.getLong("pref.subscribe_close_time", 0L)
                // A missing close time becomes 0L before the today check.
                if (DisplayMetricsHelper.isToday(closeTime ?: 0L)) {
                    msg = "今天已关闭订阅"
                    LogUtils.log(Log.INFO, msg)
                    (target as WelcomeActivity).openConverse()
                    return
                }
                LogUtils.log(Log.INFO, "今天未关闭订阅")
            }
            val activity = target as WelcomeActivity
            // Request code 1001 tags the result when it comes back to the activity.
            activity.startActivityForResult(Intent(activity, SubscribeActivity::class.java), 1001)
            return
        }
        msg = "已订阅用户"
        LogUtils.log(Log.INFO, msg)
        (target as WelcomeActivity).openConverse()
    }
}
