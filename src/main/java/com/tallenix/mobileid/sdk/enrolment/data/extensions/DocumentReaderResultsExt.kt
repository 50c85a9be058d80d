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
    // Each call builds new read-only lists, with three text source codes and two graphic source
    // codes.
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

fun DocumentReaderResults.getPortraitPhoto(): Bitmap? {

    // Asks for graphic field type 201 under source 103 first, then under source 6, and returns the
    // first non-null bitmap; if neither source has it, the result is null.
    for (grahicSourceType in defaultSourceTypes().graphicSourceType){
        val bitmap = this.getGraphicFieldImageByType(201, grahicSourceType)
        if (bitmap != null) return bitmap
    }

    return null
}

fun DocumentReaderResults.getDocumentImage(): Bitmap? {
    // Uses a single lookup of field type 207 under source 1 with no fallback list, so whatever it
    // returns, including null, is passed straight back.
    return this.getGraphicFieldImageByType(207, 1)
}

fun DocumentReaderResults.getDocumentTypeData(): DocumentTypeData? {

    // Only the first documentType entry is used; an empty list leaves documentTypeInfo null, and
    // the function returns null.
    val documentTypeInfo = documentType.firstOrNull()?.let { doc ->
        DocumentTypeInfo(
            doc.id,
            doc.type,
            doc.name,
            doc.icaoCode
        )
    }

    documentTypeInfo?.let {
        // The type comes from getDocumentType on the whole result, apart from the fields copied
        // out of the first entry.
        return DocumentTypeData(
            type = this.getDocumentType(),
            infoVal = documentTypeInfo
        )
    }

    return null
}

fun DocumentReaderResults.toDocumentData(): DocumentData {

    val defaultDateFormat = DateFormats

    // Both checks run before any field lookup, so a result missing either part fails with
    // RuntimeException instead of giving a half-filled DocumentData.
    if (this.textResult == null){
        throw RuntimeException("Received empty text result!")
    }

    if (this.graphicResult == null){
        throw RuntimeException("Received empty graphic result!")
    }

    // The pattern matches the empty start of the string or any newline, so replacing its matches
    // with an empty string only deletes newlines: "A\nB" becomes "AB", with no space between.
    val newLineRegex = "^|\n".toRegex(RegexOption.IGNORE_CASE)
    val sourceTypes = defaultSourceTypes()
    val textSourceType = sourceTypes.textSourceType

    // A chipPage of zero or less counts as no chip; any positive page sets hasChip.
    val hasChip  = this.chipPage > 0
    // Each lookup passes the results, a numeric field type and the shared text source list; a
    // field it cannot find comes back null and goes into DocumentData as null.
    val documentNumber = getDocumentDataField(this, fieldType = 2, sourceTypes = textSourceType )
    val expiryDate = getDocumentDataField(this, fieldType = 3, sourceTypes = textSourceType )
    val birthDate = getDocumentDataField(this, fieldType = 5, sourceTypes = textSourceType )
    val age = getDocumentDataField(this, fieldType = 185, sourceTypes = textSourceType )
    val personalNumber = getDocumentDataField(this, fieldType = 7, sourceTypes = textSourceType )
    val gender = getDocumentDataField(this, fieldType = 12, sourceTypes = textSourceType )
    val issuingDeviceAuthority = getDocumentDataField(this, fieldType = 1, sourceTypes = textSourceType )
    // The same field is read twice (this version's field lookup has no strict search), and both
    // results are kept separately.
    val strictIssuingDeviceAuthority = getDocumentDataField(this, fieldType = 1, sourceTypes = textSourceType )
    val issueDate = getDocumentDataField(this, fieldType = 4, sourceTypes = textSourceType )
    val nationalityCode = getDocumentDataField(this, fieldType = 26, sourceTypes = textSourceType )
    val strictNationalityCode = getDocumentDataField(this, fieldType = 26, sourceTypes = textSourceType )
    val firstName = getDocumentDataField(this, fieldType = 9, sourceTypes = textSourceType )
    val lastName = getDocumentDataField(this, fieldType = 8, sourceTypes = textSourceType )
    val fullName = getDocumentDataField(this, fieldType = 25, sourceTypes = textSourceType )
    val documentClassCode = getDocumentDataField(this, fieldType = 0, sourceTypes = textSourceType )
    val documentNumberCheckDigit = getDocumentDataField(this, fieldType = 80, sourceTypes = textSourceType )
    val birthDateCheckDigit = getDocumentDataField(this, fieldType = 81, sourceTypes = textSourceType )
    val mrzLine = getDocumentDataField(this, fieldType = 82, sourceTypes = textSourceType )
    val middleName = getDocumentDataField(this, fieldType = 195, sourceTypes = textSourceType )
    val finalCheckDigit = getDocumentDataField(this, fieldType = 84, sourceTypes = textSourceType )
    val optionalData = getDocumentDataField(this, fieldType = 36, sourceTypes = textSourceType )
    val nationalityName = getDocumentDataField(this, fieldType = 159, sourceTypes = textSourceType )
    val countryName = getDocumentDataField(this, fieldType = 364, sourceTypes = textSourceType )
    val mrzType = getDocumentDataField(this, fieldType = 35, sourceTypes = textSourceType )
    val issuingDeviceAuthorityComplete = getDocumentDataField(this, fieldType = 51, sourceTypes = textSourceType )
    // Builds a new field with the value stripped of newlines and the original status; a null
    // lookup stays null.
    val issuingDeviceAuthorityCompleteCleaned = issuingDeviceAuthorityComplete?.let {
        DocumentDataField(
            value = it.value.replace(newLineRegex, ""),
            status = it.status
        )
    }

    val tagsConfirmedAddress = getDocumentDataField(this, fieldType = 172, sourceTypes = textSourceType )
    // Cleaned the same way as the authority field above: newlines are removed and the status is
    // kept.
    val tagsConfirmedAddressCleaned = tagsConfirmedAddress?.let {
        DocumentDataField(
            value = it.value.replace(newLineRegex, ""),
            status = it.status
        )
    }

    // Field types 328 to 330 are read into three values, which go to DocumentData in that order
    // just before documentTypeData.
    var mrtdAlias0 = getDocumentDataField(this, fieldType = 328, sourceTypes = textSourceType )
    var mrtdAlias1 = getDocumentDataField(this, fieldType = 329, sourceTypes = textSourceType )
    var mrtdAlias2 = getDocumentDataField(this, fieldType = 330, sourceTypes = textSourceType )

    // The expiry date status follows the status of mrzLine
    if (mrzLine?.status != DocumentDataFieldStatus.OK){
        // Any mrzLine status other than OK, including a missing mrzLine, sets ERROR. This
        // overwrites the status the lookup returned, and a null expiryDate stays null.
        expiryDate?.status = DocumentDataFieldStatus.ERROR
    }
    else {
        expiryDate?.status = DocumentDataFieldStatus.OK
    }

    // runCatching turns a parse exception into null, so a malformed or missing date gives a null
    // Date instead of failing the whole conversion.
    val expiryDateParsed = kotlin.runCatching { expiryDate?.value?.let { defaultDateFormat.getRegulaDaySimpleDateFormat().parse(it) } }.getOrNull()
    val birthDateParsed = kotlin.runCatching { birthDate?.value?.let { defaultDateFormat.getRegulaDaySimpleDateFormat().parse(it) } }.getOrNull()
    val issueDateParsed = kotlin.runCatching { issueDate?.value?.let { defaultDateFormat.getRegulaDaySimpleDateFormat().parse(it) } }.getOrNull()

    // Null when the results have no document type entry, and DocumentData then receives a null
    // documentTypeData.
    val documentTypeData = getDocumentTypeData()

    // Every argument up to mrtdAlias2 is passed by position, so their order must match
    // DocumentData's constructor; only documentTypeData is passed by name.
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
        documentTypeData = documentTypeData
    )

    return documentData
}
