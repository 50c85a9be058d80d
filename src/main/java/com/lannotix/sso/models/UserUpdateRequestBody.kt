/*
 * Carries the optional profile fields of a user update as a kotlinx.serialization model: every
 * field is a nullable string, a string array or a boolean with a default, so a body may set any
 * subset of them.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Omitted keys decode to null, or to false for the two booleans, so a missing boolean reads the
 * same as an explicit false; data-class equality compares newsletterIds by array reference, not
 * contents.
 */
@Serializable
data class UserUpdateRequestBody(

    val addressLine1: String? = null,

    val addressLine2: String? = null,

    val addressLine3: String? = null,

    val city: String? = null,

    val country: String? = null,

    val dateOfBirth: String? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val gender: String? = null,

    val mobilePhone: String? = null,

    val nationality: String? = null,

    val postalCode: String? = null,

    val notificationPreference: Boolean = false,

    val cultureCode: String? = null,

    val state: String? = null,

    val title: String? = null,

    val newsletterIds: Array<String>? = null,

    val parentGuardian: String? = null,

    val parentGuardianDocNumber: String? = null,

    val parentGuardianEmail: String? = null,

    val parentGuardianFullName: String? = null,

    val emergencyRelationship: String? = null,

    val emergencyDialingCode: String? = null,

    val emergencyPhoneNumber: String? = null,

    val emergencyLastName: String? = null,

    val emergencyFirstName: String? = null,

    val baggageTypeId: String? = null,

    val isInsured: Boolean = false,

    val walletId: String? = null,

)
