/*
 * Holds face-profile fields read from JSON, each nullable and defaulting to null when absent.
 * toModel copies all six unchanged into a FaceProfile from the account models.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.lannotix.sso.account.models.FaceProfile
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FaceProfileResponse(
    val country: String? = null,
    val faceStatus: Int? = null,
    val docType: String? = null,
    val faceId: String? = null,
    val expiry: String? = null,
    val timestamp: Long? = null
) {
    fun toModel() = FaceProfile(
        country = country,
        faceStatus = faceStatus,
        docType = docType,
        faceId = faceId,
        expiry = expiry,
        timestamp = timestamp
    )
}
