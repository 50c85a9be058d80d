/*
 * Immutable holder for two nullable strings and a nullable UserDetails, all defaulting to null so
 * any may be omitted.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreditCardRequestV2(
    val cardInfo: String? = null,
    val platform: String? = null,
    val userDetails: UserDetails? = null
)
