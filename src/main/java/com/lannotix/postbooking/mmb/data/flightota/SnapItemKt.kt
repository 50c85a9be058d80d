/*
 * Holds the table name for snapshot bookings, reachable from Java as SnapItemKt.
 */
@file:JvmName("SnapItemKt")

package com.lannotix.postbooking.mmb.data.flightota

const val SNAP_BOOKINGS_TABLE_NAME = "snapbookings"
