package com.lannotix.sso.models

/**
 * The labels of the reset-password page, in the order that SSOHelper's provideSsoStrings passes them.
 */
data class ResetPasswordPageStrings(
    val submit: String,
    val createPassword: String,
    val confirmPassword: String,
    val changePasswordFor: String,
    val fieldRequired: String,
    val errorNotValid: String
)
