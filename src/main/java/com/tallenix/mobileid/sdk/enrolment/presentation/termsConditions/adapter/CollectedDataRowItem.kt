/*
 * Holds the one line of text that a collected-data row displays.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.adapter

internal data class CollectedDataRowItem(
    val text: String
)
