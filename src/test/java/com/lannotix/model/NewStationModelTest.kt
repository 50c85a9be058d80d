package com.lannotix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The station list that the station search fetches (StationApiService), read as Moshi reads it. */
class NewStationModelTest {

    private val adapter = Moshi.Builder().build().adapter<List<NewStationModel>>(
        Types.newParameterizedType(List::class.java, NewStationModel::class.java)
    )

    @Test
    fun readsStationListWithMissingFields() {
        val stations = adapter.fromJson(
            """[{"StationName":"Kuala Lumpur","StationCode":"KUL","CountryCode":"MY","StationType":"A",
               "TimeZone":"GMT+07:00"},{"StationName":"Genting","StationType":"B"},{"StationCode":"XYZ"}]"""
        )!!
        assertEquals("KUL", stations[0].stationCode)
        assertNull(stations[0].latitude)
        assertEquals(listOf(0, 1, 2), stations.map { it.stationType })
        assertEquals("+0700", stations[0].getTimeZone())
        // a missing or short zone falls back to +0800
        assertEquals("+0800", stations[1].getTimeZone())
    }
}
