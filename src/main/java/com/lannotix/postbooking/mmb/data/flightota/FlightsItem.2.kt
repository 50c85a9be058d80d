package com.lannotix.postbooking.mmb.data.flightota

const val FLIGHTS_OTA_BOOKINGS_TABLE_NAME = "flightotabookings"
