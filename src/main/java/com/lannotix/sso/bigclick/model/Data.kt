/*
 * Holds the data object nested in CreditCardResponseV2.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Absent JSON keys keep their defaults: null, or false for cardSubmitted.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Data(
    val attributes: Attributes? = null,
    val cardSubmitted: Boolean? = false,
    val errorCode: Int? = null,
    val redirectUrl: String? = null,
    val requestMethod: String? = null,
    val type: String? = null,
    val gatewayId: String? = null
)
