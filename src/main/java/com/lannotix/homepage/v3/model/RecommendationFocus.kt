/*
 * Describes one recommendation tab entry; id, title and type are all optional, and title is a
 * UiText rather than a String.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.core.utils.UiText

@Keep
data class RecommendationFocus(
    val id: String? = null,

    val title: UiText? = null,

    val type: String? = null,
)
