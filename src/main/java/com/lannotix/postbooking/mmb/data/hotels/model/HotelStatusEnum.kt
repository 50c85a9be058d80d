/*
 * Lists the states a hotel booking can be reduced to.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

enum class HotelStatusEnum {
    PENDING,
    CONFIRMED,
    FAILED,
    CANCELLED_BY_USER,
    CANCELLED_BY_AIRASIA,
    CANCELLED_BY_HOTEL,
}
