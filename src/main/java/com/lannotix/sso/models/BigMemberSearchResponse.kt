/*
 * Serializable member search result whose four fields all default to null, so any of them may be
 * absent from the JSON.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class BigMemberSearchResponse(
    val username: String? = null,
    val loyaltyId: String? = null,
    val loyaltyTier: String? = null,
    val navitaireCustomerNumber: String? = null,
)
