/*
 * Holds a national ID's issuing country and expiry date as optional strings for Moshi JSON.
 */
package com.lannotix.sso.solleBex.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NationalIdData(
    val issueCountry : String? = null,
    val expiryDate : String? = null
)
