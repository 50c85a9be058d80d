/*
 * Describes a widget heading with eight optional text fields, including a count and a width held
 * as strings; Moshi generates its JSON adapter.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Heading(

    val cardCount: String? = null,

    val headline: String? = null,

    val layoutName: String? = null,

    val showMoreURL: String? = null,

    val subHeadline: String? = null,

    val widgetID: String? = null,

    val widgetName: String? = null,

    val widgetWidth: String? = null
)
