/*
 * One overflow action entry with optional action type, link and title, each defaulting to null.
 */
package com.lannotix.postbooking.mmb.data.flights.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MMBMoreActions(
    val action: String? = null,
    val link: String? = null,
    val title: String? = null
)
