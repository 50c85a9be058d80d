/*
 * Bundles three strings, one named url, into one immutable value object.
 */
package com.lannotix.sso.models

data class DeleteAccountTermsPageStrings(
    val header: String,
    val url: String,
    val deleteAccountContinue: String
)
