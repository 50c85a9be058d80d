/*
 * Moshi model for a member search result, kept by @Keep; every field is optional and defaults to
 * null.
 */
package com.lannotix.sso.account.valleLia

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BigMemberSearchResponse(
	val loyaltyId: String? = null,
	val loyaltyTier: String? = null,
	val navitaireCustomerNumber: String? = null,
	val username: String? = null,
)
