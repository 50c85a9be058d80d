/*
 * Describes an action widget's heading: title, description, colors, background, a description
 * deeplink and header icons, all nullable and defaulting to null for Moshi JSON.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActionWidgetV3Heading(
	val widgetName: String? = null,
    val widgetID: String? = null,
    val backgroundImageUrl: String? = null,
    val title: String? = null,
    val titleTextColor: String? = null,
    val description: String? = null,
    val descriptionTextColor: String? = null,
    val descriptionIconURL: String? = null,
    val descriptionDeeplink: String? = null,
    val headerIcons: List<ActionWidgetV3HeaderIcon>? = null
)
