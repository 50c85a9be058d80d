/*
 * Wraps a status code and message around optional StreamDetails, all defaulting to null.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StreamData(
    var statusCode: Long? = null,
    var statusMessage: String? = null,
    var data: StreamDetails? = null
)
