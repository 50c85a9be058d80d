/*
 * A section title row, which its type maps to the header layout in the adapter.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

internal data class BoardingPassPreviewHeaderRowItem(
    val title: String
) : BoardingPassPreviewRowItem() {
    override val type: BoardingPassPreviewRowType
        get() = BoardingPassPreviewRowType.HEADER
}
