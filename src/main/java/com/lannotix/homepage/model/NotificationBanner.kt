/*
 * Holds a list of WidgetData and a Heading, each null when absent.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationBanner(
        val data: List<WidgetData>? = null,
        val heading: Heading? = null

)
