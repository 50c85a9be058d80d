/*
 * Card expiry as month and year strings, both required with no defaults.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Expiration(
    val month: String,
    val year: String
)
