/*
 * Plain value holder for a dialog's main text and two button labels.
 */
package com.lannotix.sso.models

data class ForceLogoutDialogStrings(
    val primaryText: String,
    val primaryButtonText: String,
    val secondaryButtonText: String
)
