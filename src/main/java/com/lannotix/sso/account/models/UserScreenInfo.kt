/*
 * Holds one immutable snapshot of a personal and guardian details form, pairing each nullable Int
 * error field with the input it belongs to. Every field has a default: gender starts as MALE,
 * isSaveClicked as false, and all others as null, so an empty constructor call gives a blank form.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class UserScreenInfo(
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    val dobError: Int? = null,
    val dialingCodeError: Int? = null,
    val guardianFirstNameError: Int? = null,
    val guardianLastNameError: Int? = null,
    val guardianPassportNoError: Int? = null,
    val guardianEmailError: Int? = null,
    val emailError: Int? = null,
    val phoneNumberError: Int? = null,
    val gender: Gender = Gender.MALE,
    val firstName: String? = null,
    val lastName: String? = null,
    val dob: String? = null,
    val email: String? = null,
    val dialingCode: String? = null,
    val phoneNumber: String? = null,
    val guardianFirstName: String? = null,
    val guardianLastName: String? = null,
    val guardianRelationShip: String? = null,
    val guardianPassportNo: String? = null,
    val guardianEmail: String? = null,
    val useEmergencyContact: Boolean? = null,
    val updateNamesCount: Int? = null,
    val isSaveClicked: Boolean = false,
    val updateMobilePhoneCount: Int? = null,
    val updateUsernameCount: Int? = null,
)
