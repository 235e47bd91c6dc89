package com.transsion.translate.ui.setting

import android.os.Bundle
import base.BaseActivity

/** The settings screen, opened from the conversation screen: it shows a SettingsFragment. */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
    }
}
