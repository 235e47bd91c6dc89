package com.transsion.translate.ui.privacy

import android.os.Bundle
import base.BaseActivity
import com.collo.translateapp.R

/** The privacy policy, opened from the settings screen. */
class PrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
    }
}
