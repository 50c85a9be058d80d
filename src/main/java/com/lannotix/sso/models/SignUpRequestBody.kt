/*
 * Holds a sign-up request as a serializable value: a required username and password plus optional
 * profile, contact, guardian and loyalty details.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails if username or password is missing, since neither has a default. Every other
 * property defaults to null, so input may omit it, and under the default encodeDefaults setting a
 * still-null one is left out when encoding.
 */
@Serializable
data class SignUpRequestBody(

        val username: String,

        val password: String,

        val addressLine1: String? = null,

        val navitaireCustomerNumber: String? = null,

        val city: String? = null,

        val country: String? = null,

        val dateOfBirth: String? = null,

        val firstName: String? = null,

        val lastName: String? = null,

        val gender: String? = null,

        val dialingCode: String? = null,

        val phoneNumber: String? = null,

        val mobilePhone: String? = null,

        val nationality: String? = null,

        val postalCode: String? = null,

        val notificationPreference: Boolean? = null,

        val cultureCode: String? = null,

        val state: String? = null,

        val title: String? = null,

        val parentGuardian: String? = null,

        val parentGuardianDocNumber: String? = null,

        val parentGuardianEmail: String? = null,

        val parentGuardianFullName: String? = null,

        val loyaltyId: String? = null,

        val loyaltyTier: String? = null,

        val paxType: String? = null,

        val sendEmail: Boolean? = null
)
