/*
 * Immutable record that pairs a visible screen name with a productName and a gsheetName.
 */
package com.lannotix.core.model

/**
 * As a data class, equality and hashCode compare all three strings.
 */
data class VisibleScreenModel(
    val visibleScreenName: String,
    val productName: String,
    val gsheetName: String,
)
