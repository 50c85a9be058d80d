package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentParcelable(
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
    val documentTypeData: DocumentTypeDataParcelable,
) : Parcelable {

    /**
     * The positional arguments mirror Document's constructor, so adding or reordering fields in
     * either class requires the same change here.
     */
    internal fun toDocument(): Document {
        return Document(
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
            documentTypeData.toDocumentTypeData(),
        )
    }
}
