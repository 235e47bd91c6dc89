/*
 * Pairs one nullable source string with one nullable target string, both null by default.
 */
package com.ts.lib.repository.business.dict

import androidx.annotation.Keep

@Keep
data class Phrase(var source: String? = null, var target: String? = null)
