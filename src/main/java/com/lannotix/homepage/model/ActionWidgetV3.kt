/*
 * Moshi-parsed V3 action widget with an optional heading and an optional item list.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActionWidgetV3(
    val heading: ActionWidgetV3Heading? = null,
    var data: List<ActionWidgetV3DataItem>? = null
)
