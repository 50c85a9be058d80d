/*
 * Holds a document's holder and type details, with nullable fields for values that may be absent.
 * It copies them field by field into DocumentParcelable so they can travel in a Parcel.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import java.util.Date

data class Document(
    val documentExpiration: Date?,
    val gender: Gender,
    val birthDate: Date?,
    val givenName: String,
    val surname: String?,
    val nationalityCode: String?,
    val documentTypeCode: String?,
    val documentNumber: String,
    val issuerStateCode: String?,
    val tests: Map<String, String>?,
    val documentTypeData: DocumentTypeData,
) {
    /**
     * Arguments are positional, so their order must match DocumentParcelable's constructor.
     * Swapping two String fields would compile but silently exchange values. Only documentTypeData
     * needs its own conversion.
     */
    internal fun toDocumentParcelable(): DocumentParcelable {
        return DocumentParcelable(
            documentExpiration,
            gender,
            birthDate,
            givenName,
            surname,
            nationalityCode,
            documentTypeCode,
            documentNumber,
            issuerStateCode,
            tests,
            documentTypeData.toDocumentTypeDataParcelable(),
        )
    }
}
