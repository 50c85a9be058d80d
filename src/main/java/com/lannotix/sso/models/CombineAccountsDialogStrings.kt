/*
 * Bundles four read-only strings, two texts and two button labels, compared by value.
 */
package com.lannotix.sso.models

data class CombineAccountsDialogStrings(
    val primaryText: String,
    val secondaryText: String,
    val primaryButtonText: String,
    val secondaryButtonText: String
)
