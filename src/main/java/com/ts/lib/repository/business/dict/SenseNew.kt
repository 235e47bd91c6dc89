/*
 * Wraps a response with a numeric code, optional data, message and language tags, plus a feedBack
 * flag.
 */
package com.ts.lib.repository.business.dict

import androidx.annotation.Keep

@Keep
data class SenseNew(
    var code: Int = 0,
    var data: Data? = null,
    var message: String? = null,
    var targetLanTag: String? = null,
    var sourceLanTag: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var feedBack = false

    fun success(): Boolean {
        // Only code 1000 counts as success, so the default 0 reports failure.
        return code == 1000
    }
}
