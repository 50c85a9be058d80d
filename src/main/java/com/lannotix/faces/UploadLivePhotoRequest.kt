/*
 * Holds an optional livePhoto and ssoId string, both null by default, serialized by Moshi.
 */
package com.lannotix.faces

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UploadLivePhotoRequest(
    val livePhoto: String? = null,
    val ssoId: String? = null)
