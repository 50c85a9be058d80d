/*
 * Groups the column adapter that converts trips to and from stored strings.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.ColumnAdapter
import com.lannotix.avalon.models.Trip

class TripsT {
    class Adapter(val _tripAdapter: ColumnAdapter<Trip, String>)
}
