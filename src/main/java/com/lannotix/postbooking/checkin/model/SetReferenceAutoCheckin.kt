/*
 * Holds an optional access token and auto check-in flag, both null unless given.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SetReferenceAutoCheckin(
    val accessToken: String? = null,
    val autoCheckin: Boolean? = null
)
