/*
 * Groups the text for a signup form page into one immutable value, with separate entries for field
 * labels, gender options, error messages, password hints and login prompts.
 */
package com.lannotix.sso.models

/**
 * All 28 properties are required, non-null Strings with no defaults, so a caller must supply every
 * entry at construction; as a data class it compares by value, and copy can replace single
 * entries.
 */
data class SignupFormPageStrings(
    val signup: String,
    val male: String,
    val female: String,
    val email: String,
    val password: String,
    val givenName: String,
    val surname: String,
    val dateOfBirth: String,
    val countryRegion: String,
    val popularCountries: String,
    val dialingCode: String,
    val mobileNumber: String,
    val formContinue: String,
    val errorInvalidEmail: String,
    val errorInvalidMobileNumber: String,
    val errorInvalidEmailEntered: String,
    val fieldRequired: String,
    val errorName: String,
    val loginInstead: String,
    val emailRegistered: String,
    val alreadyAMember: String,
    val passwordRequirements: String,
    val passwordLengthText: String,
    val passwordLettersText: String,
    val passwordDigitsText: String,
    val errorUnableToProcessSignupRequest: String,
    val errorMobileLinkedToAnotherAccount: String,
    val contactCustomerSupport: String
)
