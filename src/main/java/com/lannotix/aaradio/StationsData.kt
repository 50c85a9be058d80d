/*
 * Models a paged station response: status, nullable station list, total, next-page value and
 * more-items flag, all defaulting to null.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StationsData(
    var statusCode: Long? = null,
    var statusMessage: String? = null,
    var data: List<StationList?>? = null,
    var total: Long? = null,
    var nextPage: Any? = null,
    var hasMoreItems: Boolean? = null
)
