/*
 * Calls initHttp, then starts the voice recorder with the given context.
 */
package com.transsion.translate.ui.converse

import android.content.Context

suspend  fun ConverseViewModel.startVoice(context: Context) {
    initHttp()
    startVoiceRecorder(context)
}
