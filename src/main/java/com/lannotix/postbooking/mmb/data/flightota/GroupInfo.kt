/*
 * Describes a group by avatars, name, tagline and type, all optional and null by default.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GroupInfo(
    val avatars: Avatar? = null,
    val name: String? = null,
    val tagline: String? = null,
    val type: String? = null
)
