/*
 * Holds the text shown in dialogs about deactivated or locked accounts, passed around as one
 * value.
 */
package com.lannotix.sso.models

/**
 * Being a data class, instances compare equal when all ten strings match.
 */
data class DeactivatedUserDialogStrings(
    val accountIsTerminated: String,
    val temporarilyLockedYourAccount: String,
    val resetPassword: String,
    val cancel: String,
    val accountIsLocked: String,
    val accountIsLockedForSafetyReasons: String,
    val okay: String,
    val customerSupport: String,
    val forYourSafetyDeactivatedAccount: String,
    val requestActivationLink: String,
)
