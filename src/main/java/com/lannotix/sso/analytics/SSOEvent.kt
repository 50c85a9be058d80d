package com.lannotix.sso.analytics

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.Event

/**
 * An analytics event of the SSO screens: what it names and its parameters. It reaches the trackers
 * through [trackEvent].
 */
sealed class SSOEvent {
    abstract val name: String
    abstract val parameters: Map<String, Any>

    /** A notification shown on the account info page; name says which one. */
    data class AccountInfoNotificationShowEvent(
        override val name: String,
        override val parameters: Map<String, Any> = emptyMap(),
    ) : SSOEvent()
}

/** Tracks the event under its kind, with its name as the label and its parameters as the map. */
fun AnalyticsWrapper.trackEvent(event: SSOEvent) = trackEvent(
    Event(
        eventName = when (event) {
            is SSOEvent.AccountInfoNotificationShowEvent -> "account_info_notification_show"
        },
        eventLabel = event.name,
    ),
    HashMap(event.parameters.mapValues { (_, value) -> value.toString() }),
)
