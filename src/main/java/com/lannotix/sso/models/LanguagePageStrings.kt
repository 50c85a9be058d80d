/*
 * Display strings for a language page's title and its two-button dialog.
 */
package com.lannotix.sso.models

data class LanguagePageStrings(
        val title: String,
        val dialogPrimaryText: String,
        val diaLogSecondaryText: String,
        val dialogPrimaryButtonText: String,
        val dialogSecondaryButtonText: String
)
