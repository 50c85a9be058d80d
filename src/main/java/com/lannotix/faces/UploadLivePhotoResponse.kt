/*
 * Response holding an optional faceId string, null by default.
 */
package com.lannotix.faces

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UploadLivePhotoResponse(val faceId: String? = null)
