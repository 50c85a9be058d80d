/*
 * Holds a nullable status flag and message, both defaulting to null.
 */
package com.lannotix.sso.profile.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BaseResponse(
    var status: Boolean? = null,
    var message: String? = null,
)
