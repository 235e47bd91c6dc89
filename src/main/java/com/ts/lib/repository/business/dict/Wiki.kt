/*
 * Holds nullable content text and a url, both null by default.
 */
package com.ts.lib.repository.business.dict

import androidx.annotation.Keep

@Keep
data class Wiki(
    var content: String? = null,
    var url: String? = null
)
