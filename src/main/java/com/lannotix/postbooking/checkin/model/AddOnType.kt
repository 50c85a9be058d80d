package com.lannotix.postbooking.checkin.model

/**
 * The kind of a check-in add-on. A passenger's add-ons are listed in this order, and a parcel
 * carries the type by its name.
 */
enum class AddOnType {
    SEAT,
    MEAL
}
