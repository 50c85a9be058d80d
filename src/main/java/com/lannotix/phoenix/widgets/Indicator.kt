/*
 * Holds optional display settings for an indicator: size, expanded and collapsed icons, four
 * margins and visibility.
 */
package com.lannotix.phoenix.widgets

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

/**
 * Every field defaults to null, so callers pass only the settings they need.
 */
@Keep
data class Indicator(
    val width: Float? = null,
    val height: Float? = null,
    val expandedIcon: Drawable? = null,
    val collapsedIcon: Drawable? = null,
    val marginTop: Float? = null,
    val marginBottom: Float? = null,
    val marginLeft: Float? = null,
    val marginRight: Float? = null,
    val visibility: Boolean? = null,
)
