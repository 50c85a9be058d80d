/*
 * Request body for a flight-change deep link. It carries the booking reference, culture code, last
 * name and sign-on parameters, and every field is nullable with a default of null.
 */
package com.lannotix.postbooking.mmb.flights.model

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.PostBookingSSOParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class ChangeFlightDeepLinkRequest (

    val pnr: String? = null,

    @Json(name = "culture_code")
    val culture_code: String? = null,

    @Json(name = "lastname")
    val lastname: String? = null,

    @Json(name = "sso")
    val sso: PostBookingSSOParams? = null
)
