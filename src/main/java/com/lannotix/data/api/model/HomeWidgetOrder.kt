/*
 * Wraps a single widget id that may be null.
 */
package com.lannotix.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeWidgetOrder(@Json(name = "id") val id: String?) {
    constructor() : this("")
}
