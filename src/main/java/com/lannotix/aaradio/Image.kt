/*
 * Holds an image's alt text, name, url, width and height from JSON; each defaults to null.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Image(
    var alt: String? = null,
    var name: String? = null,
    var width: Long? = null,
    var url: String? = null,
    var height: Long? = null
)
