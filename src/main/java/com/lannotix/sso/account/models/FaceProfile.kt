/*
 * Holds optional face-profile data; every field defaults to null, so any key may be missing from
 * the JSON.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FaceProfile(
    val country: String? = null,
    val faceStatus: Int? = null,
    val docType: String? = null,
    val faceId: String? = null,
    val expiry: String? = null,
    val timestamp: Long? = null
)
