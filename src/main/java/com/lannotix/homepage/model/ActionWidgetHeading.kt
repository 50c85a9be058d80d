/*
 * Holds seven optional string fields of an action widget heading, each defaulting to null, and
 * Moshi reads and writes it through ActionWidgetHeadingJsonAdapter.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActionWidgetHeading(
    val fullWidth: String? = null,
    val backgroundColor: String? = null,
    val icon: String? = null,
    val widgetID: String? = null,
    val widgetName: String? = null,
    val headline: String? = null,
    val textColor: String? = null,
)
