package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentType

import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentTypeDataParcelable(
    val documentType: DocumentType,
    val documentTypeInfo: DocumentTypeInfoParcelable,
) : Parcelable {

    internal fun toDocumentTypeData(): DocumentTypeData {
        return DocumentTypeData(
            documentType,
            documentTypeInfo.toDocumentTypeInfo(),
        )
    }
}
