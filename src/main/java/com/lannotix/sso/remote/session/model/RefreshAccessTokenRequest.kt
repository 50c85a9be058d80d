/*
 * Moshi-serialized body carrying one non-null refresh token string.
 */
package com.lannotix.sso.remote.session.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RefreshAccessTokenRequest(
    val refreshToken:String
)
