package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Margin

/**
 * The styling configurations for a HTML Nudge.
 *
 * It contains the basic styling properties margin, width and height.
 *
 */
data class HtmlNudgeStyle(
    val margin: Margin,

    val width: Double,

    val height: Double
)
