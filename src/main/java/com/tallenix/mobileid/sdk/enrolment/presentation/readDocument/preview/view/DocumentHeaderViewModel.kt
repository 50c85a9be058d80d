/*
 * Plain values for the document header: holder names, an optional portrait and two extra fields.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view

import android.graphics.Bitmap

data class DocumentHeaderViewModel(
    val surname: String,
    val givenName: String,
    val genderAndAge: String,
    val portrait: Bitmap?,
    val status: Int
)
