/*
 * Holds a phone number and its country code, both optional.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Phone(
    val number: String? = null,
    val countryCode: String? = null
)
