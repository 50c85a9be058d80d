/*
 * Holds nine String values for a phone-number update page; unlike the neighbouring models it is
 * not @Serializable.
 */
package com.lannotix.sso.models

data class UpdatePhoneNumberPage(
    val title: String,
    val popularCountries: String,
    val fieldRequired: String,
    val invalidPhoneNumberError: String,
    val buttonContinue: String,
    val reachedMaximumOtpRequests: String,
    val hours: String,
    val minutes: String,
    val dialingCode: String
)
