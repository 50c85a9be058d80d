/*
 * Holds an optional icon URL for an upcoming-flight widget, null by default.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpcomingFlightWidget(
    val iconURL: String? = null,
)
