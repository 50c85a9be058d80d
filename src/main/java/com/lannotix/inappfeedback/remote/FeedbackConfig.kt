/*
 * Holds six optional string properties, each defaulting to null, that FeedbackConfigJsonAdapter
 * reads from and writes to JSON.
 */
package com.lannotix.inappfeedback.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedbackConfig(
    var product: String? = null,
    var campaignName: String? = null,
    var hotjarRecord: String? = null,
    var chilliGroupId: String? = null,
    var chilliTopicId: String? = null,
    var additionalInfo: String? = null)
