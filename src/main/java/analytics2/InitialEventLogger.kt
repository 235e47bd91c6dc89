/*
 * Logs a count event tagged with the activity's simple class name on each call. Before it, if the
 * new-user flag is true or unset, a one-time initial event is sent and then marked as sent in the
 * shared preferences.
 */
package analytics2

import android.app.Activity
import app.core2.Analytics
import app.core2.AppUtils
import com.transsion.translate.HiApplication

class InitialEventLogger(private val appHolder: AppHolder, private val activity: Activity) {

    fun logEvents() {
        val application: HiApplication = appHolder.application
        val preferences = AppUtils.getHiPreferences(application)
        // A missing key counts as a new user.
        val firstLaunchForCurrentVersion = AppUtils.getHiPreferences(application).
            getBoolean("key_is_new_user", true)

        // The initial event is sent only once per new user
        if (firstLaunchForCurrentVersion && !preferences.getBoolean("KEY_logEventInitial", false)) {
            Analytics.logEvent("MA_count_initial", null)
            preferences.edit().putBoolean("KEY_logEventInitial", true).apply()
        }

        Analytics.logEvent("MA_count", mapOf("activity" to activity.javaClass.simpleName))
    }
}
