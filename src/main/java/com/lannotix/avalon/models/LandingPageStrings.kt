/*
 * Groups the landing page's title, tab labels, orders-page text and action error message.
 */
package com.lannotix.avalon.models

data class LandingPageStrings(
    val title: String,
    val tabActive: String,
    val tabPast: String,
    val ordersPage: OrdersPageStrings,
    val actionErrorMessage: String
)
