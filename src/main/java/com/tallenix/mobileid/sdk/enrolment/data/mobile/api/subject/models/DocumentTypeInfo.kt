package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

/**
 * Model to describe a document type associated with the user.
 *
 * @param dTypeId Document type ID.
 * @param documentName Document name.
 * @param icaoCode ICAO code of the document type.
 */
data class DocumentTypeInfo(
    val dTypeId: Int,
    val documentName: String,
    val icaoCode: String,
) {
    internal fun toDocumentTypeInfoParcelable(): DocumentTypeInfoParcelable {
        return DocumentTypeInfoParcelable(
            dTypeId = dTypeId,
            documentName = documentName,
            icaoCode = icaoCode,
        )
    }
}
