/*
 * Row layouts of the document data list; the adapter uses each constant's ordinal as its
 * RecyclerView view type.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

enum class DocumentDataRowType {

    SIMPLE,
    DOUBLE
}
