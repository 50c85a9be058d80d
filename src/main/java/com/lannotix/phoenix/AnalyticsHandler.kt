/*
 * Routes events to a replaceable sink. logEvent drops events without an enabled context, fills in
 * the context fields and current theme name, then logBasicEvent adds a default event name and the
 * library version before calling current.
 */
package com.lannotix.phoenix

import com.lannotix.phoenix.models.ThemeRegistry

object AnalyticsHandler {
    /**
     * Does nothing until a host assigns a sink; every logged event ends here.
     */
    var current: (Event) -> Unit = {}

    fun logBasicEvent(event: Event) {
        current(
            event.copy(
                eventName = event.eventName ?: "trackEvenNoEcommerce",
                screenName = event.screenName,
                libraryVersion = "6.26.1-beta.6",
            )
        )
    }

    fun logEvent(
        analyticsContext: AnalyticsContext?,
        event: Event,
    ) {
        // A disabled context, or none (no ProvideAnalytics around the view), drops the event entirely.
        if (analyticsContext == null || !analyticsContext.enableAnalytics) return
        // Context values replace the event's own, so a lob given to trackViewEvent is overwritten
        // by the context's lob, even when that is null.
        logBasicEvent(
            event.copy(
                screenName = analyticsContext.screenName,
                category = analyticsContext.category,
                lob = analyticsContext.lob,
                appVersionName = analyticsContext.appVersionName,
                theme = ThemeRegistry.instance.theme.name
            )
        )
    }
}
