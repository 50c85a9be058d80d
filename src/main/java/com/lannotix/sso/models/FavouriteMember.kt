/*
 * Holds one favourite member's personal, document and account fields as nullable values; id,
 * issuingCountry, navitaireCustomerNumber and countryCode stay mutable after construction.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each field as optional and
 * decodes a missing key as null.
 */
@Serializable
class FavouriteMember constructor(
    val dateOfBirth: String? = null,
    val docNo: String? = null,
    val expirationDate: String? = null,
    val firstName: String? = null,
    val gender: String? = null,
    var id: String? = null,
    var issuingCountry: String? = null,
    val lastName: String? = null,
    val loyaltyId: String? = null,
    val nationality: String? = null,
    var navitaireCustomerNumber: String? = null,
    val title: String? = null,
    val seq: Int? = null,
    var countryCode:String? = null,
    val username: String? = null
)
