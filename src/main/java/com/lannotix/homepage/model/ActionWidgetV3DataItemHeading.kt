/*
 * Holds an action widget item's heading as thirteen nullable strings, each defaulting to null, so
 * any of them may be absent from the JSON.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The generated adapter calls the defaults constructor for absent keys, so each default here is
 * what a missing key yields.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ActionWidgetV3DataItemHeading(
    val widgetName: String? = null,
    val widgetID: String? = null,
    val headline: String? = null,
    val cornerIconURL: String? = null,
    val title: String? = null,
    val description: String? = null,
    val backgroundColor: String? = null,
    val widgetIconURL: String? = null,
    val titleTextColor: String? = null,
    val descriptionTextColor: String? = null,
    val arrowIconURL: String? = null,
    val cornerRadius: String? = null,
    val deeplink: String? = null,
)
