/*
 * Empty open base class; PastBookings is the subclass shown extending it.
 */
package com.lannotix.postbooking.mmb.data

open class Bookings
