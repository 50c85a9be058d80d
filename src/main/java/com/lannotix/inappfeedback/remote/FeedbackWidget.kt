/*
 * Holds a feedback widget payload as seven nullable lists of translation, reaction, thank-you,
 * config and FeedbackGtmParameters records. Each list defaults to null, and Moshi generates the
 * adapter.
 */
package com.lannotix.inappfeedback.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedbackWidget(var translations: List<FeedbackTranslation>? = null,
                          var detractor: List<FeedbackReaction>? = null,
                          var passive: List<FeedbackReaction>? = null,
                          var promoter: List<FeedbackReaction>? = null,
                          var thankyou: List<FeedbackThankYou>? = null,
                          var config: List<FeedbackConfig>? = null,
                          var gtmParameters: List<FeedbackGtmParameters>? = null)
