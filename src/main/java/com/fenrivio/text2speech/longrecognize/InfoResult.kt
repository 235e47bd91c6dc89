/*
 * One recognition result: alternatives, finality, stability, end time, channel tag and language
 * code.
 */
package com.fenrivio.text2speech.longrecognize

import androidx.annotation.Keep

@Keep
data class InfoResult(var alternatives: MutableList<InfoAlternative>?, var isFinal: Boolean?, var stability: Float?, var resultEndTime: InfoDuration?, var channelTag: Int?, var languageCode: String?)
