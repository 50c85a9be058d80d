/*
 * Holds the display text for a travel profile form as one immutable value: labels for passport,
 * national ID and emergency contact fields, validation error messages, relationship choices,
 * expiry warnings and save feedback.
 */
package com.lannotix.sso.models

/**
 * Every property is a non-null String with no default, so callers must pass all of them when
 * constructing it, and being a data class gives it value equality and copy.
 */
data class TravelInfoStrings(
    val header: String,
    val passportDetails: String,
    val passportDetailsSubtext: String,
    val passportNumber: String,
    val issuingCountry: String,
    val popularCountries: String,
    val passportExpiryDate: String,
    val nationalId: String,
    val nationalIdSubTitle: String,
    val nationalIdNumber: String,
    val nationalIdExpiry: String,
    val noExpiryDate: String,
    val emergencyHeader: String,
    val emergencySubTitle: String,
    val emergencyGivenName: String,
    val emergencyFamilyName: String,
    val emergencyRelationship: String,
    val emergencyDialingCode: String,
    val fieldRequired: String,
    val passportNumberError: String,
    val issuingCountryError: String,
    val nationalIdError: String,
    val spouse: String,
    val parent: String,
    val child: String,
    val guardian: String,
    val relative: String,
    val friend: String,
    val other: String,
    val passportExpired: String,
    val passportExpiring: String,
    val nationalIdExpired: String,
    val nationalIdExpiring: String,
    val passportNationalIdExpiring: String,
    val passportNationalIdExpired: String,
    val saveSuccess: String,
    val save: String
)
