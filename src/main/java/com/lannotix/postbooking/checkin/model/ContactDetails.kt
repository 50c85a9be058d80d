/*
 * Contact fields that are all nullable and default to null, so the generated Moshi adapter can
 * build an instance from any subset of keys.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContactDetails(
    val mobilePhone: String? = null,
    val phoneNumberVerified: Boolean? = null,
    val postalCode: String? = null,
    val dialingCode: String? = null,
    val state: String? = null,
    val city: String? = null
)
