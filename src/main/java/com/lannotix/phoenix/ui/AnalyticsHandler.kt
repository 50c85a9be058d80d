package com.lannotix.phoenix.ui

import com.lannotix.phoenix.models.ThemeRegistry

object AnalyticsHandler {
    var enabled = true

    // Default analytics handler ignores events; assign another one to receive them
    var current: (Event) -> Unit = {}

    fun ignoreEvent(event: Event) {}


    fun logBasicEvent(event: Event) {
        if (!enabled) return
        // A missing event name gets a fixed default, and the Phoenix version is always overwritten.
        val finalEvent = event.copy(
            eventName = event.eventName ?: "trackEvenNoEcommerce",
            screenName = event.screenName,
            phoenixVersionName = BuildKonfig.SDK_VERSION
        )
        current(finalEvent)
    }

    fun logEvent(analyticsContext: AnalyticsContext, event: Event) {
        if (enabled && analyticsContext.enableAnalytics) {
            // Context fields replace the event's own values, even when they are null.
            val finalEvent = event.copy(
                screenName = analyticsContext.screenName,
                category = analyticsContext.category,
                lob = analyticsContext.lob,
                appVersionName = analyticsContext.appVersionName,
                theme = ThemeRegistry.instance.theme.name
            )
            // Routed through logBasicEvent so the name default and the Phoenix version are applied.
            logBasicEvent(finalEvent)
        }
    }
}
