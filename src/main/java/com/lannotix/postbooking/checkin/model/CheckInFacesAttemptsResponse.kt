/*
 * Holds an optional message and a failedattempts string, both null when absent.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckInFacesAttemptsResponse(
    val message: String? = null,
    val failedattempts: String? = null
)
