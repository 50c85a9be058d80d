/*
 * Carries everything one document card needs, with the chip icon derived from rfidStatus instead
 * of stored.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view

import android.graphics.Bitmap
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentType
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.RFIDStatus
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter.DocumentDataRowItem

/**
 * RFIDReadIcon is computed on each read, so a copy() with another rfidStatus also changes the
 * icon. showRFIDStatus only decides whether the header shows that icon and its text at all.
 */
data class DocumentDataViewModel(
    val header: DocumentHeaderViewModel,
    val dataRowItems: List<DocumentDataRowItem>,
    val image: Bitmap?,
    val detailDataRowItems: List<DocumentDataRowItem>?,
    val documentType: DocumentType?,
    val countryCode: String?,
    val rfidStatus: RFIDStatus,
    val showRFIDStatus: Boolean
) {
    /**
     * UNDEFINED gives the non-e-document icon and SUCCESS the e-document icon. Every other
     * status gives the failed-chip icon.
     */
    val RFIDReadIcon: Int
        get() = when (rfidStatus) {
            RFIDStatus.UNDEFINED -> R.drawable.ic_non_e_document
            RFIDStatus.SUCCESS -> R.drawable.ic_e_document
            else -> R.drawable.ic_e_document_failed_reading_chip
        }
}
