/*
 * Nested immutable data classes describe one services widget: a Model holds a header title, style,
 * behavior, call to action, grid settings and a list of grid items. Every field is nullable and
 * defaulted, so any of them can be left out when building an instance.
 */
package com.lannotix.phoenix.widgets

/**
 * Services Widget
 */
class ServicesGroupView {

    /**
     * Top level model
     */
    data class Model constructor
        (
            val headerTitle: String? = "",
            val style: Style? = null,
            val behavior: String? = "",
            val callToAction: CallToAction? = null,
            val dataAttributes: DataAttributes? = null,
            val data: List<GridItemData>? = emptyList()
    )

    data class Style constructor(
            val bgColor: String? = ""
    )

    data class CallToAction constructor(
            val type: String? = "",
            val iconUrl: String? = "",
            val text: String? = "",
            val actionType: String? = "",
            val redirection: String? = ""
    )

    /**
     * gridCount falls back to 1 when omitted but can still be set to null explicitly.
     */
    data class DataAttributes constructor(
            val gridCount: Int? = 1
    )

    /**
     * Each grid item carries its own redirection and an optional analytics event.
     */
    data class GridItemData constructor(
            val id: String? = "",
            val iconUrl: String? = "",
            val text: String? = "",
            val redirection: String? = "",
            val analyticsEvent: AnalyticsEvent? = null
    )

    /**
     * Both values default to empty strings rather than null.
     */
    data class AnalyticsEvent constructor(
            val category: String? = "",
            val label: String? = ""
    )
}
