/*
 * Base of the three row kinds; type picks each row's layout.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

internal sealed class BoardingPassPreviewRowItem {
    abstract val type: BoardingPassPreviewRowType
}
