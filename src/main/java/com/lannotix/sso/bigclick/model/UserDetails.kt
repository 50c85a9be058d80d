/*
 * Holds optional access token, customer ID, user ID and username strings, all defaulting to null.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserDetails(
    val accessToken: String? = null,
    val customerId: String? = null,
    val userId: String? = null,
    val username: String? = null
)
