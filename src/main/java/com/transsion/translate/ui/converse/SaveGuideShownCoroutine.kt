/*
 * Marks the guide as shown in preferences; does nothing when no preferences object exists.
 */
package com.transsion.translate.ui.converse

import prefs.PreferencesProvider

suspend fun ConverseActivity.saveGuideShown() {
    PreferencesProvider.getPreferences()?.edit()?.putBoolean(
        "perf.guide_show_already",
        true
    )?.apply()
}
