/*
 * Response of the delete-profile call, carrying an optional server message.
 */
package com.lannotix.faces

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeleteFaceProfileResponse(
        val message: String? = null
)
