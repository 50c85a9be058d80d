/*
 * Holds one content item's like flag and like total, every field optional.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RedtoonslikeCounnt(
    val contentId: String? = null,
    val like: Boolean? = null,
    val totalLikes: String? = null)
