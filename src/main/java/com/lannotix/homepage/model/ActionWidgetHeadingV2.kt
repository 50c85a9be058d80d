/*
 * Holds a widget heading's settings as optional strings that default to null, so JSON may leave
 * any of them out; only bigPoints is a var and can change after construction.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep protects the class from code shrinking, and JsonClass has Moshi generate its adapter.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ActionWidgetHeadingV2(

    val backgroundColor: String? = null,
    val closeIcon: String? = null,
    val fullWidth: String? = null,
    val headline: String? = null,
    val icon: String? = null,
    val isCollapsed: String? = null,
    val openIcon: String? = null,
    val textColor: String? = null,
    val widgetID: String? = null,
    val widgetName: String? = null,
    val cornerRadius: String? = null,
    val endColorCode: String? = null,
    val orientation: String? = null,
    val startColorCode: String? = null,
    var bigPoints: String? = null,
)
