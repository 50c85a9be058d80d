/*
 * Holds the six optional text strings of one feedback translation, each defaulting to null; the
 * Moshi annotation asks for a generated JSON adapter.
 */
package com.lannotix.inappfeedback.remote

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedbackTranslation(var title: String? = null,
                               var buttonTitle: String? = null,
                               var submitText: String? = null,
                               var closeText: String? = null,
                               var minScoreText: String? = null,
                               var maxScoreText: String? = null)
