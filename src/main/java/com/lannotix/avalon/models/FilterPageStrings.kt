/*
 * Holds the filter page's display text: page and section titles, reset and apply labels, nested
 * section strings.
 */
package com.lannotix.avalon.models

data class FilterPageStrings(
    val activeFilterPageTitle: String,
    val pastFilterPageTitle: String,
    val filterResetCTA: String,
    val lobFilterTitle: String,
    val dateFilterTitle: String,
    val apply: String,
    val lobFilterStrings: LobFilterStrings,
    val dateFilterStrings: DateFilterStrings
)
