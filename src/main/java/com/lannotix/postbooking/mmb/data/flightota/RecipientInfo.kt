/*
 * Holds optional recipient email, full name, phone country code and phone number, all null by
 * default.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecipientInfo(
    val email: String? = null,
    val fullName: String? = null,
    val phoneCountryCode: String? = null,
    val phoneNo: String? = null
)
