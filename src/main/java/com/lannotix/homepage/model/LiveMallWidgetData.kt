/*
 * Models one widget's text fields and nested LivemallResponse, all optional and null by default,
 * with a generated Moshi adapter.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LiveMallWidgetData(
    val buttonText: String? = null,
    val widgetName: String? = null,
    val headline: String? = null,
    val livemallResponse: LivemallResponse? = null
)
