/*
 * Holds three immutable strings; as a data class, two instances with equal values compare equal.
 */
package com.lannotix.sso.models

data class DeleteAccountPageStrings(
    val primaryText: String,
    val secondaryText: String,
    val backToLogin: String
)
