/*
 * Holds four optional string properties, each defaulting to null, that
 * FeedbackGtmParametersJsonAdapter reads from and writes to JSON.
 */
package com.lannotix.inappfeedback.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedbackGtmParameters(
    var event: String? = null,
    var eventCategory: String? = null,
    var eventActionClick: String? = null,
    var eventLabelClick: String? = null
)
