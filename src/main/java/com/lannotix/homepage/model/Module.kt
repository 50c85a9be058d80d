package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so either may be absent from the input.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Module(
    val data: Data? = null,
    val type: String? = null
) {
    /** Matches a row of the home list across updates: its module type. */
    val uniqueID: String? get() = type
}
