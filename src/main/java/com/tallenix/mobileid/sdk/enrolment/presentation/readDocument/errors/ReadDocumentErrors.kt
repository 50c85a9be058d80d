/*
 * Maps the integer result codes of the document reader flow to two strings: a constant-style log
 * name and a readable description. Both when tables use the same keys: -1, 0 and 100 through 118.
 * Any other value falls to "UNKNOWN" and "Unknown error". When a code is added or renumbered, both
 * functions must change together, or a name and its description will refer to different codes.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.errors

/**
 * For example, 115.documentReaderLogName gives "RESULT_MRZ_TIMEOUT", and 42.documentReaderLogName
 * gives "UNKNOWN".
 */
val Int.documentReaderLogName: String get() {
    return when (this) {
        -1 -> "OK"
        // -1 and 0 are the same values as Android's Activity.RESULT_OK and
        // Activity.RESULT_CANCELED.
        0 -> "RESULT_CANCELED"
        100 -> "RESULT_REPEAT"
        101 -> "RESULT_MRZ_ERROR"
        102 -> "RESULT_REGULA_ERROR"
        103 -> "RESULT_DOCUMENT_READER_NOT_READY"
        104 -> "RESULT_DOCUMENT_READER_RFID_NOT_READY"
        105 -> "RESULT_DOC_READER_INIT_FAILED"
        106 -> "RESULT_DOC_READER_RESOURCES_ERROR"
        107 -> "RESULT_DOC_READER_CSCA_CERTIFICATES_ERROR"
        108 -> "RESULT_DOC_READER_CSCA_CERTIFICATES_NOT_FOUND"
        109 -> "RESULT_DOC_READER_INVALID_CSCA_CERTIFICATES"
        110 -> "RESULT_DOC_READER_LICENSE_NOT_FOUND"
        111 -> "RESULT_TRANSACTION_FAILED"
        112 -> "RESULT_PERMISSION_NOT_GRANTED"
        113 -> "RESULT_CONFIG_NOT_FOUND"
        114 -> "RESULT_TERMS_CONDITIONS_NOT_ACCEPTED"
        115 -> "RESULT_MRZ_TIMEOUT"
        116 -> "RESULT_ERROR_DOWNLOADING_DATABASE_AND_NO_LOCAL_DATABASE"
        117 -> "RESULT_DOCUMENT_READER_REPORT_FROM_RFID_NULL"
        118 -> "RESULT_DOCUMENT_READER_REPORT_FROM_PREVIEW_NULL"
        else -> "UNKNOWN"
    }
}

/**
 * For example, 115.getDocumentReaderLogDescription() gives "Document scan operation has timed
 * out", and 42.getDocumentReaderLogDescription() gives "Unknown error".
 */
fun Int.getDocumentReaderLogDescription(): String {
    return when (this) {
        -1 -> "OK"
        0 -> "Document read canceled by user"
        100 -> "Document read repeated by user"
        101 -> "Failed to find document reader results while scanning the document"
        102 -> "Regula returned error reading document"
        103 -> "Failed to initialize document reader scanner"
        104 -> "Document Reader rfid not ready to read document"
        105 -> "Failed to initiate regula sdk"
        106 -> "There was an error requesting the resources endpoint"
        107 -> "No CSCA certificates configured for this APIKey"
        108 -> "We couldn't download the CSCA certificates. They might not exist in the path returned by the backend."
        109 -> "We couldn't find the CSCA certificates"
        110 -> "Got a license file path, but this file does not exist"
        111 -> "Document Reader Transaction service failed"
        112 -> "Permission not granted for Document Read feature"
        113 -> "Document reader configuration not found"
        114 -> "Document reader terms and conditions not accepted by user"
        115 -> "Document scan operation has timed out"
        116 -> "Error downloading regula database"
        117 -> "Document reader from rfid is null"
        118 -> "Document reader result from preview is null"
        else -> "Unknown error"
    }
}
