package com.lannotix.sso.models

/**
 * Model for update email page
 */
data class UpdateEmailPage(
    val title: String,
    val email: String,
    val fieldRequired: String,
    val invalidEmailError: String,
    val submit: String
)
