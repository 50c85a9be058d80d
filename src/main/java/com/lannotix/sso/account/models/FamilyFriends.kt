/*
 * Data class holding one person record whose fifteen properties all default to null;
 * FamilyFriendsJsonAdapter converts it to and from JSON.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep prevents shrinking tools from removing the constructor that the adapter looks up by
 * reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FamilyFriends(
    var id: String? = null,
    val dateOfBirth: String? = null,
    val docNo: String? = null,
    val expirationDate: String? = null,
    val firstName: String? = null,
    val gender: String? = null,
    var issuingCountry: String? = null,
    val lastName: String? = null,
    val loyaltyId: String? = null,
    val nationality: String? = null,
    var navitaireCustomerNumber: String? = null,
    val title: String? = null,
    val seq: Int? = null,
    val countryCode: String? = null,
    val username: String? = null
)
