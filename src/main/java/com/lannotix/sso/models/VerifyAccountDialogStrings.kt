/*
 * Groups primary and secondary text with one button label, compared by value.
 */
package com.lannotix.sso.models

data class VerifyAccountDialogStrings(
    val primaryText: String,
    val secondaryText: String,
    val primaryButtonText: String
)
