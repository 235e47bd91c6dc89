/*
 * Builds one of two objects on demand, chosen by kind: 0 yields an application-scoped view-model
 * factory, any other value an English speech helper.
 */
package com.transsion.translate.ui.converse

import androidx.lifecycle.ViewModelProvider
import com.ts.lib.common.tts.TTSHelper
import java.util.Locale

class ConverseFactoryLambda(
    private val activity: ConverseActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> ViewModelProvider.AndroidViewModelFactory(activity.application)
        else -> TTSHelper(activity, Locale.ENGLISH.language)
    }
}
