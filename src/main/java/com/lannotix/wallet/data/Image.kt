/*
 * Moshi-serialized image holding an optional URL string, null by default.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Image(
    val url: String? = null
)
