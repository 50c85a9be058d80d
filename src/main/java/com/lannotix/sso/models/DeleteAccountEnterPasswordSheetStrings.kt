package com.lannotix.sso.models

/**
 * Strings for the Enter Password bottom sheet.
 */
data class DeleteAccountEnterPasswordSheetStrings(
    val header: String,
    val primaryText: String,
    val helperText: String,
    val deleteAccountContinue: String,
)
