/*
 * Row holding two field models, the first shown on the left and the second on the right; its type
 * selects the double layout.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

internal data class DocumentDataDoubleRowItem(
    val models: Pair<DocumentDataViewModel, DocumentDataViewModel>
) : DocumentDataRowItem() {

    override val type: DocumentDataRowType
        get() = DocumentDataRowType.DOUBLE
}
