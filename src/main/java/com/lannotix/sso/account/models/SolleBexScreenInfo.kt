/*
 * Holds one immutable snapshot of a form's state: passport, identity-card and emergency-contact
 * values, a nullable Int error for each field, expiry flags for both documents, and whether save
 * was clicked. It has no behaviour of its own; as a data class it gets value equality and copy(),
 * so one changed field yields a new instance.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; a JSON key that is absent takes its constructor
 * default, null or false.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SolleBexScreenInfo(
    val passportNumberError: Int? = null,
    val expiryDateError: Int? = null,
    val mRZCodeError: Int? = null,
    val passportIssueCountryError: Int? = null,
    val passportTypeError: Int? = null,
    val icNumberError: Int? = null,
    val icIssuingCountryError: Int? = null,
    val icIssuingExpiryDateError: Int? = null,
    val emergencyFirstNameError: Int? = null,
    val emergencyLastNameError: Int? = null,
    val emergencyPhoneNumberError: Int? = null,
    val emergencyDialingCodeError: Int? = null,
    val emergencyRelationshipError: Int? = null,
    val expiryDate: String? = null,
    val passportNumber: String? = null,
    val mRZCode: String? = null,
    val passportIssueCountry: String? = null,
    val passportIssueCountryCode: String? = null,
    val passportType: String? = null,
    val icNumber: String? = null,
    val icIssueCountry: String? = null,
    val icExpiryDate: String? = null,
    val isICExpiryDateNotRequired: Boolean? = null,
    val isPassportExpiring: Boolean = false,
    val isICExpiring: Boolean = false,
    val isPassportExpired: Boolean = false,
    val isICExpired: Boolean = false,
    val emergencyFirstName: String? = null,
    val emergencyLastName: String? = null,
    val emergencyPhoneNumber: String? = null,
    val emergencyDialingCode: String? = null,
    val emergencyRelationship: String? = null,
    val isSaveClicked: Boolean = false
)
