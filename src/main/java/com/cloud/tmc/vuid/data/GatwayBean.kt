/*
 * Holds a gateway error code and message, both empty strings by default.
 */
package com.cloud.tmc.vuid.data

data class GatwayBean(
    val error_code: String = "",
    val error_message: String? = ""
)
