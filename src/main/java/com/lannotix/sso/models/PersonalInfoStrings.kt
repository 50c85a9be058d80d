/*
 * Groups many named text values into one immutable value, so a single object can be passed around
 * to supply every string at once.
 */
package com.lannotix.sso.models

/**
 * Every property is a required non-null String with no default, so callers must supply all of
 * them; positional construction depends on this declaration order.
 */
data class PersonalInfoStrings (
    val header: String,
    val nameLimit: String,
    val needAskBoHelp: String,
    val askBo: String,
    val firstName: String,
    val familyName: String,
    val dob: String,
    val fieldRequired: String,
    val nameMalformed: String,
    val dobError: String,
    val email: String,
    val emailError: String,
    val popularCountries: String,
    val mobileNumber: String,
    val mobileNumberError: String,
    val genderMale: String,
    val genderFemale: String,
    val guardianInfo: String,
    val guardianInfoSubTitle: String,
    val relationship: String,
    val parent: String,
    val guardian: String,
    val passportNumber: String,
    val passportNumberError: String,
    val emergency: String,
    val saveSuccess: String,
    val save: String
)
