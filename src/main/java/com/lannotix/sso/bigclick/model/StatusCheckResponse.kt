/*
 * Holds optional data, message and status strings, each defaulting to null.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StatusCheckResponse(
    val data: String? = null,
    val message: String? = null,
    val status: String? = null
)
