/*
 * Holds the text for one feedback reaction screen as nine nullable strings, each defaulting to
 * null, which FeedbackReactionJsonAdapter reads from and writes to JSON.
 */
package com.lannotix.inappfeedback.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedbackReaction(
    var title: String? = null,
    var options: String? = null,
    var optionsId: String? = null,
    var textAreaTitle: String? = null,
    var textAreaSubtitle: String? = null,
    var textAreaLabel: String? = null,
    var textAreaErrorLabel: String? = null,
    var fileUploadLabel: String? = null,
    var fileUploadDescription: String? = null
)
