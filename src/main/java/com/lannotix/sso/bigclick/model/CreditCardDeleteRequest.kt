/*
 * Holds the fields of a card delete request. @Json maps each property to a capitalized JSON key.
 * All properties are mutable and nullable, and each defaults to null.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreditCardDeleteRequest (
    @Json(name = "CustomerId") var customerId: String? = null,
    @Json(name = "AccessToken") var accessToken: String? = null,
    @Json(name = "UserId") var userId: String? = null,
    @Json(name = "Username") var username: String? = null,
    @Json(name = "VirtualNo") var virtualNo: String? = null
)
