/*
 * Holds an optional channel URL; a JSON null or a missing key gives null.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FlightChannelResponse(
    val channelUrl: String?)
