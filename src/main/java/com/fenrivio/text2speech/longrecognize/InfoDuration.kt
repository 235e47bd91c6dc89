/*
 * A time span split into whole seconds plus a nanoseconds part.
 */
package com.fenrivio.text2speech.longrecognize

import androidx.annotation.Keep

@Keep
data class InfoDuration(var seconds: Long, var nanos: Long)
