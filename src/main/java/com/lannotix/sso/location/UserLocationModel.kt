/*
 * Location response body in which every field is nullable and defaults to null, so a missing key
 * yields null.
 */
package com.lannotix.sso.location

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserLocationModel (
    val country: String? = null,
    val airport: List<String>? = null,
    val latlong: String? = null,
    val city: String? = null
)
