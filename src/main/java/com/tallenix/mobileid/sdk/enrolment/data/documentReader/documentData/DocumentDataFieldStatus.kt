/*
 * Check outcome for a single field, set by getDocumentDataField from the reader's numeric status.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

enum class DocumentDataFieldStatus {
    OK, ERROR, NOT_CHECKED
}
