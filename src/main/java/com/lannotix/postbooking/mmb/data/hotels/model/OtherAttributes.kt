/*
 * Holds one untyped value under the key any, null by default.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OtherAttributes(
    val any: Any? = null
)
