/*
 * Row holding one field model, shown as a single header and value; its type selects the simple
 * layout.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

internal data class DocumentDataSimpleRowItem(val model: DocumentDataViewModel) :
    DocumentDataRowItem() {

    override val type: DocumentDataRowType
        get() = DocumentDataRowType.SIMPLE
}
