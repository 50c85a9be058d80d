/*
 * Three immutable strings with generated equals, hashCode, toString and copy.
 */
package com.lannotix.sso.models

data class DeleteAccountWithCreditStrings(
    val header: String,
    val primaryText: String,
    val secondaryText: String
)
