/*
 * Holds a page's display texts: headers, title, email and submit labels, plus three error
 * messages.
 */
package com.lannotix.sso.models

data class ForgetPasswordPageStrings(
    val header: String,
    val title: String,
    val successHeader: String,
    val email: String,
    val submit: String,
    val fieldRequired: String,
    val errorInvalidEmail: String,
    val errorTooManyRequests: String
)
