/*
 * Holds an optional href, with Moshi generating its JSON adapter at build time.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RedirectionUrl(
    val href:String? = null
)
