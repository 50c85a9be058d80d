/*
 * Holds the station details that StreamDetailsJsonAdapter reads and writes; every property is a
 * nullable var defaulting to null, so any key missing from the JSON leaves that property null.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StreamDetails(
    var stationCode: String? = null,
    var contacts: Contacts? = null,
    var radioStreamProvider: String? = null,
    var streams: List<Stream>? = null,
    var images: List<Image>? = null,
    var socialMedia: List<SocialMedia>? = null,
    var colorCode: ColorCode? = null,
    var description: String? = null,
    var name: String? = null,
    var language: String? = null,
    var externalLinks: List<ExternalLink>? = null
)
