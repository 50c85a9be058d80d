/*
 * Pairs a document type with its type info and converts both into their parcelable counterparts,
 * the info through its own conversion.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentType

data class DocumentTypeData(
    val documentType: DocumentType,
    val documentTypeInfo: DocumentTypeInfo,
) {
    internal fun toDocumentTypeDataParcelable(): DocumentTypeDataParcelable {
        return DocumentTypeDataParcelable(
            documentType,
            documentTypeInfo.toDocumentTypeInfoParcelable(),
        )
    }
}
