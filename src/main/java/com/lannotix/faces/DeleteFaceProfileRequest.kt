/*
 * Body of the delete-profile call, holding only the required force flag.
 */
package com.lannotix.faces

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeleteFaceProfileRequest(
        val force: Boolean
)
