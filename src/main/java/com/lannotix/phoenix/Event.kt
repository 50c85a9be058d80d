package com.lannotix.phoenix

/**
 * One analytics event of a component, as AnalyticsHandler hands it on: the view and its action, and the
 * screen, category, lob, versions and theme that logEvent fills from the AnalyticsContext.
 */
data class Event(
    val viewName: String? = null,
    val eventName: String? = null,
    val label: String? = null,
    val action: Action? = null,
    val eventMap: Map<String, Any>? = null,
    val eventType: String? = null,
    val eventGroup: String? = null,
    val viewType: String? = null,
    val lob: String? = null,
    val screenName: String? = null,
    val category: String? = null,
    val appVersionName: String? = null,
    val theme: String? = null,
    val libraryVersion: String? = null,
) {
    enum class Action { click, view }

    companion object {
        const val EVENT_VIEW_ITEM = "view_item"
        const val EVENT_GROUP_EVENT = "event"
    }
}
