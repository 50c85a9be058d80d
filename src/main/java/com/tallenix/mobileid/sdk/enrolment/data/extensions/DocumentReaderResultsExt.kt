package com.tallenix.mobileid.sdk.enrolment.data.extensions

import android.graphics.Bitmap
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import com.tallenix.mobileid.sdk.enrolment.common.date.DateFormats
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentDataField
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentDataFieldStatus
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentTypeData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentTypeInfo
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.getDocumentDataField
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.getDocumentType

// Result source types, in order of preference
private fun defaultSourceTypes(): DocumentReaderResultType {
    // Reordering either list changes which source a field or image is taken from.
    return DocumentReaderResultType(
        textSourceType = listOf(
            102,
            17,
            3
        ),
        graphicSourceType = listOf(
            103,
            6
        )
    )
}

/**
 * Returns the portrait from the first graphic source that has one, or null if none does.
 */
fun DocumentReaderResults.getPortraitPhoto(): Bitmap? {

    for (grahicSourceType in defaultSourceTypes().graphicSourceType){
        val bitmap = this.getGraphicFieldImageByType(201, grahicSourceType)
        if (bitmap != null) return bitmap
    }

    return null
}

/**
 * Uses a single fixed source with no fallback list, unlike the portrait.
 */
fun DocumentReaderResults.getDocumentImage(): Bitmap? {
    return this.getGraphicFieldImageByType(207, 1)
}

/**
 * Only the first document type entry is used. An empty list gives null.
 */
fun DocumentReaderResults.getDocumentTypeData(): DocumentTypeData? {

    val documentTypeInfo = documentType.firstOrNull()?.let { doc ->
        DocumentTypeInfo(
            doc.b,
            doc.d,
            doc.a,
            doc.c
        )
    }

    documentTypeInfo?.let {
        return DocumentTypeData(
            documentId = this.getDocumentType(),
            document = documentTypeInfo
        )
    }

    return null
}

/**
 * Missing text or graphic results throw RuntimeException. Individual fields may still come back
 * null.
 */
fun DocumentReaderResults.toDocumentData(): DocumentData {

    val defaultDateFormat = DateFormats

    if (this.textResult == null){
        throw RuntimeException("Received empty text result!")
    }

    if (this.graphicResult == null){
        throw RuntimeException("Received empty graphic result!")
    }

    // Matches the start of the string or any newline, so replacing with "" joins lines with no
    // separator. For example, "A\nB" becomes "AB".
    val newLineRegex = "^|\n".toRegex(RegexOption.IGNORE_CASE)
    val sourceTypes = defaultSourceTypes()
    val textSourceType = sourceTypes.textSourceType

    // A chipPage of zero or below counts as no chip.
    val hasChip  = this.chipPage > 0
    val documentNumber = getDocumentDataField(fieldType = 2, sources = textSourceType )
    val expiryDate = getDocumentDataField(fieldType = 3, sources = textSourceType )
    val birthDate = getDocumentDataField(fieldType = 5, sources = textSourceType )
    val age = getDocumentDataField(fieldType = 185, sources = textSourceType )
    val personalNumber = getDocumentDataField(fieldType = 7, sources = textSourceType )
    val gender = getDocumentDataField(fieldType = 12, sources = textSourceType )
    val issuingDeviceAuthority = getDocumentDataField(fieldType = 1, sources = textSourceType )
    // The same field is read with default and with strict search, and both results are kept
    // separately.
    val strictIssuingDeviceAuthority = getDocumentDataField(fieldType = 1, sources = textSourceType, strictSearch = true )
    val issueDate = getDocumentDataField(fieldType = 4, sources = textSourceType )
    val nationalityCode = getDocumentDataField(fieldType = 26, sources = textSourceType )
    val strictNationalityCode = getDocumentDataField(fieldType = 26, sources = textSourceType, strictSearch = true )
    val firstName = getDocumentDataField(fieldType = 9, sources = textSourceType )
    val lastName = getDocumentDataField(fieldType = 8, sources = textSourceType )
    val fullName = getDocumentDataField(fieldType = 25, sources = textSourceType )
    val documentClassCode = getDocumentDataField(fieldType = 0, sources = textSourceType )
    val documentNumberCheckDigit = getDocumentDataField(fieldType = 80, sources = textSourceType )
    val birthDateCheckDigit = getDocumentDataField(fieldType = 81, sources = textSourceType )
    val mrzLine = getDocumentDataField(fieldType = 82, sources = textSourceType )
    val middleName = getDocumentDataField(fieldType = 195, sources = textSourceType )
    val finalCheckDigit = getDocumentDataField(fieldType = 84, sources = textSourceType )
    val optionalData = getDocumentDataField(fieldType = 36, sources = textSourceType )
    val nationalityName = getDocumentDataField(fieldType = 159, sources = textSourceType )
    val countryName = getDocumentDataField(fieldType = 364, sources = textSourceType )
    val mrzType = getDocumentDataField(fieldType = 35, sources = textSourceType )
    val issuingDeviceAuthorityComplete = getDocumentDataField(fieldType = 51, sources = textSourceType )
    // A new field is built with the newlines removed and the status unchanged. A null source stays
    // null.
    val issuingDeviceAuthorityCompleteCleaned = issuingDeviceAuthorityComplete?.let {
        DocumentDataField(
            value = it.value.replace(newLineRegex, ""),
            status = it.status
        )
    }

    val tagsConfirmedAddress = getDocumentDataField(fieldType = 172, sources = textSourceType )
    val tagsConfirmedAddressCleaned = tagsConfirmedAddress?.let {
        DocumentDataField(
            value = it.value.replace(newLineRegex, ""),
            status = it.status
        )
    }

    var mrtdAlias0 = getDocumentDataField(fieldType = 328, sources = textSourceType )
    var mrtdAlias1 = getDocumentDataField(fieldType = 329, sources = textSourceType )
    var mrtdAlias2 = getDocumentDataField(fieldType = 330, sources = textSourceType )

    // The expiry date status follows the status of mrzLine
    if (mrzLine?.status != DocumentDataFieldStatus.OK){
        // A null mrzLine also counts as not OK. The status is set on the expiryDate object itself,
        // replacing what the reader returned.
        expiryDate?.status = DocumentDataFieldStatus.ERROR
    }
    else {
        expiryDate?.status = DocumentDataFieldStatus.OK
    }

    // Missing or unparseable dates become null, because runCatching swallows the parse exception.
    val expiryDateParsed = kotlin.runCatching { expiryDate?.value?.let { defaultDateFormat.getRegulaDaySimpleDateFormat().parse(it) } }.getOrNull()
    val birthDateParsed = kotlin.runCatching { birthDate?.value?.let { defaultDateFormat.getRegulaDaySimpleDateFormat().parse(it) } }.getOrNull()
    val issueDateParsed = kotlin.runCatching { issueDate?.value?.let { defaultDateFormat.getRegulaDaySimpleDateFormat().parse(it) } }.getOrNull()

    val documentTypeData = getDocumentTypeData()

    // Arguments are positional and many share one type, so a swapped order would still compile.
    // Keep them matched to the DocumentData constructor.
    val documentData = DocumentData(
        hasChip,
        documentNumber,
        expiryDateParsed,
        birthDateParsed,
        age,
        personalNumber,
        gender,
        issuingDeviceAuthority,
        strictIssuingDeviceAuthority,
        issueDateParsed,
        nationalityCode,
        strictNationalityCode,
        firstName,
        lastName,
        fullName,
        documentClassCode,
        documentNumberCheckDigit,
        birthDateCheckDigit,
        mrzLine,
        middleName,
        finalCheckDigit,
        optionalData,
        nationalityName,
        countryName,
        mrzType,
        issuingDeviceAuthorityCompleteCleaned,
        tagsConfirmedAddressCleaned,
        mrtdAlias0,
        mrtdAlias1,
        mrtdAlias2,
        documentType = documentTypeData
    )

    return documentData
}
