package com.transsion.translate.ui.setting

import base.BaseActivity

/** The settings screen, opened from the conversation screen. */
class SettingsActivity : BaseActivity()
