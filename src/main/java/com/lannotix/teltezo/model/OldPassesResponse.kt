/*
 * Wraps the list under "flight_passes"; the list defaults to null when the key is absent.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OldPassesResponse(
	@Json(name = "flight_passes")
	val passes: List<PassesResponse>? = null
)
