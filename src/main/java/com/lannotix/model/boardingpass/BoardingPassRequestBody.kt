/*
 * JSON body for the boarding pass list call, a single contactless string.
 */
package com.lannotix.model.boardingpass

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BoardingPassRequestBody(
    @Json(name = "contactless") val contactless: String
)
