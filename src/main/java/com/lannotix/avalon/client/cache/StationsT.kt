/*
 * Holds one station row, whose decoded Station may be null, together with the adapter that turns
 * Station into strings and back.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.ColumnAdapter

import com.lannotix.avalon.models.Station

data class StationsT(
    val code: kotlin.String,
    val local: kotlin.String,
    val _station: Station?,
    val cityCode: kotlin.String,
    val type: kotlin.String
) {
    class Adapter(val _stationAdapter: ColumnAdapter<Station, kotlin.String>)
}
