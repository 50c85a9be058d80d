/*
 * Caches trips in the shared database, stored as JSON through the companion adapter. Callers
 * observe the table as a flow of lists, or replace or clear all rows inside a transaction. Each
 * inserted row gets a time-based index string.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.lannotix.avalon.models.Trip
import com.lannotix.avalon.models.fromJson
import com.lannotix.avalon.models.toJson
import io.quateza.kmp.core.DispatchersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock

internal class TripsDao(private val database: SharedDatabase) {
    /**
     * Belongs to this instance and is never reset, so it keeps growing across calls.
     */
    private var insertCounter = 0

    /**
     * A null stored trip becomes a Trip holding only its id. The index column is ignored.
     */
    private fun mapTrip(tripId: String, trip: Trip?, index: String?): Trip = trip ?: Trip(tripId)

    // Sort key for inserted rows: current time plus a per-instance counter keeps insertion order.
    private fun getInsertIndexString(): String {
        // If the time is 1000 ms and the counter is 0, this gives "1000". The next call in the
        // same millisecond gives "1001".
        return (Clock.System.now().toEpochMilliseconds() + insertCounter++).toString()
    }

    suspend fun getTripsFlow(): Flow<List<Trip>> =
        database.queries {
            // Mapping to a list runs on the default dispatcher.
            selectTrips(::mapTrip).asFlow().mapToList(DispatchersProvider.default)
        }

    suspend fun cleanThenInsert(trips: List<Trip>) {
        database.queries {
            // Inside one transaction, the delete and all inserts apply together.
            transaction {
                deleteTrips()
                trips.forEach { trip ->
                    trip.tripId?.let {
                        insertTrip(
                            it,
                            trip,
                            getInsertIndexString()
                        )
                    }
                }
            }
        }
    }

    suspend fun clearAll() {
        database.queries {
            transaction {
                deleteTrips()
            }
        }
    }

    companion object {

        val adapter: ColumnAdapter<Trip, String> = object : ColumnAdapter<Trip, String> {
            // An empty stored string decodes to a default Trip without parsing JSON.
            override fun decode(databaseValue: String): Trip =
                if (databaseValue.isEmpty()) Trip() else Trip.fromJson(databaseValue)

            override fun encode(value: Trip) = value.toJson()
        }
    }
}
