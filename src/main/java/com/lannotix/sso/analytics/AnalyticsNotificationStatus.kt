package com.lannotix.sso.analytics

/** Whether the change that a notification is about is still within its limit. */
enum class AnalyticsNotificationStatus(val code: String) {
    IN_LIMIT("in_limit"),
    LIMIT_EXCEEDED("limit_exceeded");

    override fun toString() = code
}
