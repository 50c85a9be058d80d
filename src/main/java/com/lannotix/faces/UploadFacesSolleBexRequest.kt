/*
 * Request body for uploading a face with document details, serialized by a Moshi-generated
 * adapter. Fields with defaults may be absent from JSON, and the others are required unless
 * nullable.
 */
package com.lannotix.faces

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UploadFacesSolleBexRequest(
    val ssoId: String? = null,
    val firstName: String,
    val lastName: String?,
    val docNo: String,
    val expiryDate: String?,
    val dateOfBirth: String,
    val docType: String,
    val issuingCountry: String,
    val gender: String?,
    val solleBexPhoto: String,
    val modifiedFields: List<String>,
    val email: String? = null,
    val pnr: String? = null,
    @Json(name = "selectedJourneyIndex")
    val selectedJourneyIdx: Int? = null,
    val emailOfActor: String? = null,
    val enrolmentType: String,
) {
    companion object
}
