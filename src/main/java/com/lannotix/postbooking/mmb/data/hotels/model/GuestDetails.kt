/*
 * Holds a guest's names, contact details, title and passport data, all nullable and defaulting to
 * null, with a Moshi adapter generated for it.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GuestDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: Phone? = null,
    val fullName: String? = null,
    val passportDetails: PassportDetails? = null,
    val title: String? = null,
    val email: String? = null,
)
