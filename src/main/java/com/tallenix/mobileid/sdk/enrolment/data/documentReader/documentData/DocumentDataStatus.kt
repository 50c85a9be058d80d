/*
 * Outcomes of a document read. getDataStatusAfterValidation adds three of these, and
 * DocumentReaderReport parcels them by name, so renaming an entry breaks reading.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

enum class DocumentDataStatus {
    OK,
    VALIDATION_ERROR,
    EXPIRED_DOCUMENT,
    RFID_PASSIVE_AUTHENTICATION,
    MRZ_RFID_MISMATCH,
    RFID_TIMEOUT,
    RFID_PERMISSION_NOT_GRANTED,
    RFID_TAG_NOT_FOUND,
    RFID_NFC_NOT_SUPPORTED,
    RFID_GENERIC_ERROR,
    USER_SKIPPED_RFID,
    PASSIVE_AUTH_DISABLED
}
