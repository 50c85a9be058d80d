/*
 * Judges scanned document data and sorts documents into categories. getDataStatusAfterValidation
 * builds a status list from hasValidationErrors, isExpired and the passive authentication setting
 * of the shared DocumentReader instance. The Int extension maps the reader's numeric type codes to
 * DocumentType, and the DocumentReaderResults extension applies that mapping to the first reported
 * type.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

import android.annotation.SuppressLint

import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.results.DocumentReaderResults

import java.util.Date

/**
 * Returns only currentDataStatus when no check fails. Otherwise the failed checks are listed in a
 * fixed order, with currentDataStatus first unless it is OK. For example, RFID_TIMEOUT with an
 * expired document and passive auth on gives [RFID_TIMEOUT, EXPIRED_DOCUMENT], and OK in the same
 * case gives [EXPIRED_DOCUMENT].
 */
internal fun DocumentData.getDataStatusAfterValidation(currentDataStatus: DocumentDataStatus): List<DocumentDataStatus> {
    val dataStatus = mutableListOf<DocumentDataStatus>()

    if (hasValidationErrors()) {
        dataStatus.add(DocumentDataStatus.VALIDATION_ERROR)
    }

    if (isExpired()) {
        dataStatus.add(DocumentDataStatus.EXPIRED_DOCUMENT)
    }

    // Reads the reader's current RFID scenario, so the result depends on how the shared reader is
    // configured when this is called.
    if (!DocumentReader.Instance().rfidScenario().isPassiveAuth) {
        dataStatus.add(DocumentDataStatus.PASSIVE_AUTH_DISABLED)
    }

    return if (dataStatus.isEmpty()) listOf(currentDataStatus) else {
        if (currentDataStatus != DocumentDataStatus.OK) {
            dataStatus.add(0, currentDataStatus)
        }
        dataStatus
    }
}

// Maps the document reader's numeric document type to the SDK's document category.
@SuppressLint("SwitchIntDef")
internal fun Int.getDocumentType(): DocumentType {
    return when (this) {
        11, 13, 14, 26, 27, 172, 179, 198, 199, 200, 201, 202, 203, 204, 210, 218, 222 -> DocumentType.PASSPORT
        29, 30, 101, 178 -> DocumentType.VISA
        12, 16, 20, 21, 22, 23, 24, 28, 47, 75, 76, 77, 83, 92, 93, 94, 95, 96, 97, 98, 106, 121, 122, 128,
        152, 153, 159, 160, 161, 162, 166, 177, 212, 213, 215, 224, 225 -> DocumentType.ID_CARD
        38, 39, 40, 41, 46, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66,
        71, 72, 73, 74, 84, 85, 105, 107, 108, 109, 110, 120, 126, 127, 132, 135, 136, 137, 138, 139, 140,
        148, 149, 156, 157, 158, 163, 164, 165, 169, 170, 171, 176, 187, 228, 229, 230, 232, 234,
        235 -> DocumentType.DRIVING_LICENSE
        else -> DocumentType.UNKNOWN
    }
}

// A missing field, an erroneous field or a check digit that is not OK counts as a validation error.
internal fun DocumentData.hasValidationErrors(): Boolean {
    val regularFields =
        listOf(documentClassCode, documentNumber, sex, nationalityCode).any {
            it == null || it.status == DocumentDataFieldStatus.ERROR
        }
    // Check digits are stricter than the fields above: a NOT_CHECKED check digit fails here, while
    // a NOT_CHECKED regular field passes.
    val ckDigits = listOf(
        documentNumberCheckDigit,
        dateOfBirthCheckDigit,
        dateOfExpiryCheckDigit,
        finalCheckDigit
    ).any {
        it == null || it.status != DocumentDataFieldStatus.OK
    }
    return regularFields || ckDigits
}

internal fun DocumentData.isExpired(): Boolean {
    // A missing expiry date counts as expired, but an expiry date equal to the current instant
    // does not, because before is strict.
    return dateOfExpiry?.before(Date()) ?: true
}

internal fun DocumentData.issuingStateCode(): String {
    return issuingStateCode?.value ?: ""
}

internal fun DocumentReaderResults.getDocumentType(): DocumentType {
    // Only the first reported type decides the result. An empty list gives UNKNOWN.
    return documentType.firstOrNull()?.type?.getDocumentType() ?: DocumentType.UNKNOWN
}
