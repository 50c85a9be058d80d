/*
 * Holds a required face template string and an optional ssoId, serialised by Moshi.
 */
package com.lannotix.faces

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UploadFaceTemplateRequest(
    val faceTemplate: String,
    val ssoId: String? = null
)
