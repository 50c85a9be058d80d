/*
 * Holds the non-null jwt string read from a credit-account token JSON response.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreditAccountTokenResponse(
    val jwt: String
)
