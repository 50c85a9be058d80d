package com.lannotix.sso.models

/**
 * Represents the common labels on the unlock account page.
 *
 * @property header The header string.
 * @property title The title string.
 * @property requestAnotherEmail The request another email string.
 * @property didNotReceiveAnyEmail The did not receive any email string.
 */
data class UnlockAccountPageStrings(
    val header: String,
    val title: String,
    val requestAnotherEmail: String,
    val didNotReceiveAnyEmail: String
)
