/*
 * Holds a homepage action widget's list of action items and its optional heading.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActionWidgetV2(
    val data: List<ActionWidgetData>? = null,
    val heading: ActionWidgetHeadingV2? = null,
)
