/*
 * Customer profile fields, all optional strings that default to null, so a JSON object missing any
 * of them still parses. Moshi generates its adapter from the annotation.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CustomerDetails(
    val username: String? = null,
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val loyaltyId: String? = null,
    val nationality: String? = null,
    val customerNumber: String? = null,
    val userId: String? = null,
    val paxType: String? = null
)
