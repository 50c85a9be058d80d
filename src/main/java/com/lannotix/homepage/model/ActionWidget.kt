/*
 * Groups an optional action heading with an optional list of action buttons.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActionWidget(
    val data: List<ActionWidgetData>? = null,
    val heading: ActionWidgetHeading? = null
)
