/*
 * Holds a recognition response: error text, billed duration and result list.
 */
package com.fenrivio.text2speech.longrecognize

import androidx.annotation.Keep

@Keep
data class AudioToTextInfo(var errMsg: String?, var totalBilledTime: InfoDuration?, var results: MutableList<InfoResult>?)
