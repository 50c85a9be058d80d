/*
 * Holds one user's account and profile record as a kotlinx-serializable data class, from names,
 * contact details and address to emergency contact, guardian, loyalty and face-profile data. Every
 * property is nullable and has a default, so decoding succeeds when any field is absent from the
 * input. The three Boolean flags default to false rather than null, while every other property
 * defaults to null. Instances can be built directly through the constructor with named arguments,
 * or through the builder returned by the companion factory.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * User
 */
@Serializable
data class User(
    val username: String? = null,
    val gender: String? = null,
    val notificationPreference: Boolean? = false,
    val isInsured: Boolean? = false,
    val cultureCode: String? = null,
    val dialingCode: String? = null,
    val mobilePhone: String? = null,
    val status: String? = null,
    val lastName: String? = null,
    val phoneNumberVerified: Boolean? = false,
    val updateNamesCount: Int? = null,
    val phoneNumber: String? = null,
    val paxType: String? = null,
    val firstName: String? = null,
    val title: String? = null,
    val loyaltyTier: String? = null,
    val id: String? = null,
    val loyaltyId: String? = null,
    val navitaireRegistrationCompletedAt: String? = null,
    val dateOfBirth: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val state: String? = null,
    val clientId: String? = null,
    val navitaireCustomerNumber: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val nationality: String? = null,
    val postalCode: String? = null,
    val emergencyRelationship: String? = null,
    val emergencyPhoneNumber: String? = null,
    val emergencyFirstName: String? = null,
    val emergencyLastName: String? = null,
    val emergencyDialingCode: String? = null,
    val bigMemberId: String? = null,
    val parentGuardian: String? = null,
    val parentGuardianFullName: String? = null,
    val parentGuardianEmail: String? = null,
    val parentGuardianDocNumber: String? = null,
    val parentGuardianRelationship: String? = null,
    val ipAddress: String? = null,
    val walletId: String? = null,
    val activatedAt: String? = null,
    val createdAt: String? = null,
    val createdBySocial: String? = null,
    val firstLastNameChangeAt: String? = null,
    val lastUpdatePwdDate: String? = null,
    val updatedBy: String? = null,
    val updateUsernameCount: Int? = null,
    val baggageTypeId: String? = null,
    val email: String? = null,
    val cityPreference: String? = null,
    val newsletterIds: Array<String>? = null,
    val otp: String? = null,
    val faceId: String? = null,
    val faceProfile: FaceProfile? = null,
    val brirazoId: String? = null,
    val brirazoLinkExpiresAt: String? = null,
    val updateMobilePhoneCount: Int? = null
) {

    // The companion object gives the class a factory that returns a fresh UserBuilder on each
    // call, as an alternative to the long constructor.
    companion object {
        /**
         * The annotation exposes builder as a static method, so Java callers can write
         * User.builder() instead of User.Companion.builder().
         */
        @JvmStatic
        fun builder() = UserBuilder()
    }
}
