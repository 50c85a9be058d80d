/*
 * Holds four strings together; copy() can replace one and keep the others.
 */
package com.lannotix.sso.models

data class DeleteAccountWithoutCreditStrings(
    val header: String,
    val primaryText: String,
    val secondaryText: String,
    val deleteAccountContinue: String
)
