/*
 * Groups eight text values, one per filter option, into a single immutable value that compares by
 * content.
 */
package com.lannotix.avalon.models

data class LobFilterStrings(
    val lobFilterTextAll: String,
    val lobFilterTextFlights: String,
    val lobFilterTextHotels: String,
    val lobFilterTextSnap: String,
    val lobFilterTextRide: String,
    val lobFilterTextGift: String,
    val lobFilterTextShop: String,
    val lobFilterTextMovetix: String
)
