/*
 * Holds the status flag, message and url that ProfileFileUploadResponseJsonAdapter reads from
 * JSON; every field is nullable and defaults to null.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProfileFileUploadResponse(
        var status: Boolean? = null,
        var message: String? = null,
        var url: String? = null
)
