/*
 * Holds the same five optional string fields as ActionWidgetData, each defaulting to null, with a
 * Moshi-generated JSON adapter.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActionWidgetDataV2(
    val buttonTitle: String? = null,
    val buttonID: String? = null,
    val iconURL: String? = null,
    val deeplink: String? = null,
    val openExternal: String? = null
)
