/*
 * Carries a single nullable new vuid token, with no default value.
 */
package com.cloud.tmc.vuid.data

data class RefreshBean(
    val newVuidToken: String?
)
