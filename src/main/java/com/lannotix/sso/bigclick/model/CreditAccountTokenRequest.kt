/*
 * Holds a client id and secret for JSON mapping; both properties are required and non-null.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreditAccountTokenRequest (
    val clientId:String,
    val clientSecret:String
)
