/*
 * The outcome of the document reader screen. success is true exactly when a report is present,
 * whatever the error field holds.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.model

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport

data class DocumentReaderActivityResult(
    val documentReaderReport: DocumentReaderReport? = null,
    val documentReaderError: DocumentReaderError? = null
) {
    val success: Boolean
        get() = documentReaderReport != null
}
