/*
 * A row with two header and value pairs, one on the left and one on the right, drawn with the
 * DOUBLE layout.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

internal data class BoardingPassPreviewDoubleRowItem(
    val models: Pair<BoardingPassPreviewViewModel, BoardingPassPreviewViewModel>
) : BoardingPassPreviewRowItem() {
    override val type: BoardingPassPreviewRowType
        get() = BoardingPassPreviewRowType.DOUBLE
}
