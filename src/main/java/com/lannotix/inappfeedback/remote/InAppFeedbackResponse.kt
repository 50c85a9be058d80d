package com.lannotix.inappfeedback.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/* Model class for parsing the remote JSON using Moshi library */
@Keep
@JsonClass(generateAdapter = true)
data class InAppFeedbackResponse(
    var widget: List<FeedbackWidget>? = null,
)
