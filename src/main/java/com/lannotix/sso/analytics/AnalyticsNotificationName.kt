package com.lannotix.sso.analytics

/** Which notification of the account info page an event is about. */
enum class AnalyticsNotificationName(val code: String) {
    VIEW_CHANGE_NUMBER("view_change_number"),
}
