/*
 * Holds one personalised home widget's six required string fields, read from and written to JSON
 * through Moshi.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PersonalisedWidgetV3(
        val position : String,
        val title : String,
        val titleColor : String,
        val type : String,
        val widgetID : String,
        val widgetName : String

)
