/*
 * Groups primary and secondary text with two button labels, compared by value.
 */
package com.lannotix.sso.models

data class VerifyAccountChangeEmailDialogStrings(
    val primaryText: String,
    val secondaryText: String,
    val primaryButtonText: String,
    val secondaryButtonText: String
)
