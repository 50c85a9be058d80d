package com.lannotix.chat.ui.compose

/**
 * Every field is nullable with no default, so callers pass each one explicitly and readers must
 * handle null.
 */
object LandingPageServices {

    data class Model(
        val headerTitle: String?,
        val style: Style?,
        val behavior: String?,
        val callToAction: CallToAction?,
        val dataAttributes: DataAttributes?,
        val data: List<GridItemData>?
    )

    data class Style(
        val bgColor: String?
    )

    data class CallToAction(
        val type: String?,
        val iconUrl: String?,
        val text: String?,
        val actionType: String?,
        val redirection: String?
    )

    /**
     * gridCount is unchecked here; null, zero or negative values pass through.
     */
    data class DataAttributes(
        val gridCount: Int?
    )

    data class GridItemData(
        val id: String?,
        val iconUrl: String?,
        val text: String?,
        val redirection: String?,
        val analyticsEvent: AnalyticsEvent?
    )

    data class AnalyticsEvent(
        val category: String?,
        val label: String?
    )
}
