/*
 * One definition entry with source and target text, a part of speech and examples.
 */
package com.ts.lib.repository.business.dict

import androidx.annotation.Keep

@Keep
data class Definition(
    var source: String? = null,
    var target: String? = null,
    var speechPart: String? = null,
    var example: List<Example>? = null
)
