/*
 * Builds a DocumentDataField from reader results. It tries each source type in the order given and
 * takes the first one that has a value at index 0. When countryNameIso is set, it first turns that
 * value into a country name through ISO3166Utils.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

import com.ralnevio.documentreader.api.results.DocumentReaderResults
import com.tallenix.mobileid.sdk.enrolment.presentation.common.utils.ISO3166Utils

internal fun getDocumentDataField(
    results: DocumentReaderResults,
    fieldType: Int,
    sourceTypes: List<Int>,
    countryNameIso: Boolean = false
): DocumentDataField? {
    for (source in sourceTypes) {
        results.getTextFieldValueByType(fieldType, 0, source)?.let { str ->
            val value = if (countryNameIso) ISO3166Utils.countryNameFromISO(str)
            else str
            val status =
                when (results.getTextFieldStatusByType(fieldType)) {
                    0 -> DocumentDataFieldStatus.ERROR
                    2 -> DocumentDataFieldStatus.NOT_CHECKED
                    else -> DocumentDataFieldStatus.OK
                }
            return DocumentDataField(value, status)
        }
    }

    // Reached when sourceTypes is empty or when no source has a value.
    return null
}
