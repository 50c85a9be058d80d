/*
 * An action widget item whose construction stamps every button's cardType with a name derived from
 * its heading's widget name.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActionWidgetV3DataItem(
    val heading: ActionWidgetV3DataItemHeading,
    val data: List<ActionWidgetV3DataItemButton>
) {
    init {
        val widgetName = getWidgetName(heading.widgetName)
        // This overwrites any cardType that was parsed from JSON.
        data.forEach { it.cardType = widgetName }
    }

    companion object {
        fun getWidgetName(name: String?): String {
            // ACTION_WIDGET_VOUCHERS maps to vouchers, while null or any unlisted name falls to
            // the else branch.
            return when (name) {
                "ACTION_WIDGET_REWARDS" -> "REWARDS".lowercase()
                "ACTION_WIDGET_VOUCHERS" -> "VOUCHERS".lowercase()
                else -> "BRIRAZO".lowercase()
            }
        }
    }
}
