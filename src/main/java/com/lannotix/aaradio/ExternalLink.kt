/*
 * Holds four optional link fields, read and written by ExternalLinkJsonAdapter.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExternalLink(
    var width: Long? = null,
    var key: String? = null,
    var url: String? = null,
    var height: Long? = null
) {
}
