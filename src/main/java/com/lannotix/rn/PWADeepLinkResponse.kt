/*
 * Holds the single url value read from the deep-link response JSON.
 */
package com.lannotix.rn

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PWADeepLinkResponse (@Json(name = "url") val url: String? =  null)
