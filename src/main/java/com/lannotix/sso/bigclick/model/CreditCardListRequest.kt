/*
 * Request body for listing saved cards, with four optional string identifiers and two flags that
 * default to false; JSON keys are capitalised through @Json, and Moshi generates its adapter.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreditCardListRequest(
    @Json(name = "CustomerId")
    var customerId: String? = null,
    @Json(name = "AccessToken")
    var accessToken: String? = null,
    @Json(name = "UserId")
    var userId: String? = null,
    @Json(name = "Username")
    var username: String? = null,
    @Json(name = "ShowAll")
    var showAll: Boolean = false,
    @Json(name = "IncludeName")
    var includeName: Boolean = false
)
