/*
 * A single header and value row; hasSeparator controls whether its separator view is shown.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

internal data class BoardingPassPreviewSimpleRowItem(
    val model: BoardingPassPreviewViewModel,
    val hasSeparator: Boolean
) : BoardingPassPreviewRowItem() {
    override val type: BoardingPassPreviewRowType
        get() = BoardingPassPreviewRowType.SIMPLE

}
