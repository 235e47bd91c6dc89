/*
 * Pairs an example's source text with its target text, both optional.
 */
package com.ts.lib.repository.business.dict

import androidx.annotation.Keep

@Keep
data class Example(
    var source: String? = null,
    var target: String? = null
)
