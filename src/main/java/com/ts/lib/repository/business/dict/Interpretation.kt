/*
 * Pairs nullable lists of source and target strings, both defaulting to null.
 */
package com.ts.lib.repository.business.dict

import androidx.annotation.Keep

@Keep
data class Interpretation(var sources: List<String>? = null, var targets: List<String>? = null)
