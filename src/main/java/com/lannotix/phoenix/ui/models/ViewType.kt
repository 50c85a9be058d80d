/*
 * Enumerates seven view kinds, covering booking info, past orders, flights, e-commerce and ads.
 */
package com.lannotix.phoenix.ui.models

enum class ViewType {
    BOOKING_INFO,
    EMPTY,
    PAST,
    FLIGHTS,
    ECOMMERCE,
    VIEW_ALL_ORDERS,
    ADS
}
