/*
 * Base of the document data list rows; each subclass reports the row type the adapter uses to pick
 * a layout.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

sealed class DocumentDataRowItem {
    abstract val type: DocumentDataRowType
}
