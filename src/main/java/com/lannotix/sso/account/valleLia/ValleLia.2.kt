package com.lannotix.sso.account.valleLia

import com.lannotix.sso.models.FavouriteMember

/**
 * Arguments are positional, so both classes must keep the same property order.
 */
fun ValleLia.toValleLia(): FavouriteMember {
    return FavouriteMember(dateOfBirth, docNo, expirationDate, firstName, gender, id, issuingCountry,
    lastName, loyaltyId, nationality, navitaireCustomerNumber, title, seq, countryCode, username)
}
