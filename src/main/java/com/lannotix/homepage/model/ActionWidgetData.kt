/*
 * Describes one action button: title, id, icon URL, deep link and open-external flag, all optional
 * strings.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActionWidgetData(
    val buttonTitle: String? = null,
    val buttonID: String? = null,
    val iconURL: String? = null,
    val deeplink: String? = null,
    val openExternal: String? = null
)
