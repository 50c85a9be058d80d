/*
 * Caches stations in a SQLDelight database, where each row stores a whole Station as JSON beside
 * its code, local, city code and type columns. Every method runs its queries inside
 * database.queries. Most reads map rows back through mapStation, which ignores the key columns and
 * returns the stored object. cleanThenInsert replaces all rows of one local at once.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import com.lannotix.avalon.models.Station
import com.lannotix.avalon.models.fromJson
import com.lannotix.avalon.models.toJson

class StationsDao(private val database: SharedDatabase) {

    suspend fun getByCode(code: String): List<Station> = database.queries {
        selectStationsByCode(code, ::mapStation).awaitAsList()
    }

    suspend fun getCount(local: String): Int = database.queries {
        // The count query yields a Long, which is narrowed to Int here.
        getStationsByLocalCount(local).awaitAsOne().toInt()
    }

    suspend fun getByLocal(local: String): List<Station> = database.queries {
        selectStationsByLocal(local, ::mapStation).awaitAsList()
    }

    /**
     * With a null type the query has no type filter, so a row of any type can match; no match
     * gives null.
     */
    suspend fun getByCodeAndLocal(code: String, local: String, type: String?): Station? {
        return if (type != null) {
            database.queries {
                selectStationByCodeAndLocalAndType(
                    code, local, type,
                    ::mapStation
                ).awaitAsOneOrNull()
            }
        } else {
            database.queries { selectStationByCodeAndLocal(code, local, ::mapStation).awaitAsOneOrNull() }
        }
    }

    suspend fun getStations(): List<Station> = database.queries {
        // This query is not mapped through mapStation, so the stored station column is read
        // directly, and a null there throws.
        selectStations().awaitAsList().map { it._station!! }
    }

    suspend fun getStationByCityCodeAndLocal(cityCode: String, local: String, type: String?): Station? {
        return if (type != null) {
            database.queries {
                selectStationByCityCodeAndLocalAndType(cityCode, local, type, ::mapStation).awaitAsOneOrNull()
            }
        } else {
            database.queries { selectStationByCityCodeAndLocal(cityCode, local, ::mapStation).awaitAsOneOrNull() }
        }
    }

    suspend fun cleanThenInsert(stations: List<Station>, local: String) {
        database.queries {
            // The delete and the inserts share one transaction, so an insert that fails rolls back
            // the delete as well.
            transaction {
                deleteStationsByLocal(local)
                stations.forEach { station ->
                    // stations without code, type or city code are skipped
                    val code = station.code ?: return@forEach
                    val type = station.type ?: return@forEach
                    val cityCode = station.cityCode ?: return@forEach
                    insertStation(
                        code,
                        local,
                        station,
                        cityCode,
                        type
                    )
                }
            }
        }
    }

    // special case adapter to convert station object <-> db column
    companion object {
        /**
         * Shared adapter for the station column: encode writes the object as JSON and decode
         * parses it back.
         */
        val stationAdapter: ColumnAdapter<Station, String> = StationDaoAdapter()
    }

    private class StationDaoAdapter : ColumnAdapter<Station, String> {
        override fun encode(value: Station): String = value.toJson()
        /**
         * An empty column value becomes a default Station instead of being parsed.
         */
        override fun decode(databaseValue: String): Station =
            if (databaseValue.isEmpty()) Station() else Station.fromJson(databaseValue)
    }

    // special case mapper for station object
    private fun mapStation(
        code: String,
        local: String,
        station: Station?,
        cityCode: String,
        type: String
    ): Station {
        // in case station is null, we are returning an empty object otherwise returning station object
        return station ?: Station()
    }
}
