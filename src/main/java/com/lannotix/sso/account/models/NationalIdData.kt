/*
 * Holds an issuing country and an expiry date, each optional and defaulting to null.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NationalIdData(
    val issueCountry: String? = null,
    val expiryDate: String? = null
)
