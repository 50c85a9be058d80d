/*
 * Immutable bundle of page text: separate empty-state and notification strings for the active and
 * past views, plus a nested OrderStrings value.
 */
package com.lannotix.avalon.models

data class OrdersPageStrings(
    val activeEmptyStatePrimaryText: String,
    val activeEmptyStateSecondaryText: String,
    val activeEmptyStateSecondaryLinkText: String,

    val pastEmptyStatePrimaryText: String,
    val pastEmptyStateSecondaryText: String,
    val pastEmptyStateSecondaryLinkText: String,

    val activeNotificationText: String,
    val activeNotificationCta: String,
    val pastNotificationText: String,
    val pastNotificationCta: String,

    val order: OrderStrings
)
