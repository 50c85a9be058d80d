/*
 * Optional code, name and uuid strings read from JSON; any missing field stays null.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StoreTag(
    val code: String? = null,
    val name: String? = null,
    val uuid: String? = null
)
