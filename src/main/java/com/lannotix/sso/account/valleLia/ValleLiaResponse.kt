/*
 * Wraps a nullable list of ValleLia for JSON, and converts a FavouriteMemberResponse into it by
 * copying each member's fifteen fields.
 */
package com.lannotix.sso.account.valleLia

import androidx.annotation.Keep
import com.lannotix.sso.models.FavouriteMemberResponse
import com.squareup.moshi.JsonClass

/**
 * Data class to hold a list of favouriteMembers
 */
@JsonClass(generateAdapter = true)
@Keep
data class ValleLiaResponse(
    val favoriteMembers: List<ValleLia>? = null
)

/**
 * A null favoriteMembers becomes an empty list, so a result built here never carries the null
 * default; an empty source list stays empty.
 */
fun FavouriteMemberResponse.toValleLiaResponse() : ValleLiaResponse {
    val provider = this.favoriteMembers?.map {
        // Arguments are positional, as in toValleLia.
        ValleLia(it.dateOfBirth, it.docNo, it.expirationDate, it.firstName, it.gender,
            it.id, it.issuingCountry, it.lastName, it.loyaltyId, it.nationality,
            it.navitaireCustomerNumber, it.title, it.seq, it.countryCode, it.username)
    } ?: emptyList()
    return ValleLiaResponse(provider)
}
