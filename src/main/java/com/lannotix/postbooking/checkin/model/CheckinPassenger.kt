/*
 * Moshi-mapped check-in passenger: an id, a raw status string, and flags for a blocked SSR and a
 * pending auto check-in, both defaulting to false.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class CheckinPassenger {
    @Json(name = "id")
    var id: String? = null

    @Json(name = "hasBlockedSSR")
    var hasBlockedSSR: Boolean? = false

    @Json(name = "checkinStatus")
    var checkinStatus: String? = null

    @Json(name = "pendingAutoCheckin")
    var pendingAutoCheckin: Boolean? = false
}
