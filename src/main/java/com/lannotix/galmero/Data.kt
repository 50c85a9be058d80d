/*
 * Defines the payload read by Moshi: optional banner comics, comic groups and ads, each defaulting
 * to null.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.lannotix.phoenix.pages.Ads
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Data(
    val banner: List<ComicData>? = null,
    val groups: List<ComicList>? = null,
    val ads: Ads? = null
)
