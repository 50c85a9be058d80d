/*
 * Wraps a list of JourneyBoardingPassModel entries, empty by default when the JSON omits it.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BoardingPassData(
	val journeyBPList: List<JourneyBoardingPassModel> = ArrayList()
)
