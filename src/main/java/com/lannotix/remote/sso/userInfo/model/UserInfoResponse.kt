/*
 * Holds a user's identity, contact, address, loyalty, emergency-contact and face-profile details
 * as one value with read-only properties, every one defaulted so a partly filled instance can be
 * built.
 */
package com.lannotix.remote.sso.userInfo.model

/**
 * Calling UserInfoResponse() with no arguments gives null for every String and for faceProfile,
 * and false for the Boolean flags. phoneNumberVerified is the only nullable Boolean, so unlike
 * isInsured and notificationPreference it can also be set to null. As a data class, equals,
 * hashCode and copy() work over all of these properties.
 */
data class UserInfoResponse(
    val isInsured: Boolean = false,
    val loyaltyId: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val state: String? = null,
    val notificationPreference: Boolean = false,
    val faceProfile: FaceProfile? = null,
    val title: String? = null,
    val id: String? = null,
    val cultureCode: String? = null,
    val clientId: String? = null,
    val loyaltyTier: String? = null,
    val dateOfBirth: String? = null,
    val navitaireCustomerNumber: String? = null,
    val firstName: String? = null,
    val mobilePhone: String? = null,
    val username: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val nationality: String? = null,
    val postalCode: String? = null,
    val emergencyRelationship: String? = null,
    val emergencyPhoneNumber: String? = null,
    val emergencyFirstName: String? = null,
    val emergencyLastName: String? = null,
    val bigMemberId: String? = null,
    val phoneNumberVerified: Boolean? = false,
)
