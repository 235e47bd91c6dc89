package com.transsion.translate.ui.converse

import android.os.Bundle
import base.BaseActivity
import com.collo.translateapp.R

/** The conversation screen. */
class ConverseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converse)
    }
}
