/*
 * Start and end times, text and confidence for one recognized word.
 */
package com.fenrivio.text2speech.longrecognize

import androidx.annotation.Keep

@Keep
data class InfoWordInfo(var startTime: InfoDuration?, var endTime: InfoDuration?, var word: String?, var confidence: Float)
