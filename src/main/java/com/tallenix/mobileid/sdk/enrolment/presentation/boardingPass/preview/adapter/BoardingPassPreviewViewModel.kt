/*
 * One label and its value, shown by both the simple and double rows.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

internal data class BoardingPassPreviewViewModel(
    val header: String,
    val value: String
)
