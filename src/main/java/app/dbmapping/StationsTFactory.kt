/*
 * Builds a StationsT by passing code, local, station data, city code and type unchanged and in
 * order to its constructor; the type matches the factory CursorRowMapper takes.
 */
package app.dbmapping

import com.lannotix.avalon.client.cache.StationsT
import com.lannotix.avalon.models.Station

class StationsTFactory : (String, String, Station?, String, String) -> StationsT {
    override fun invoke(
        code: String,
        local: String,
        stationData: Station?,
        cityCode: String,
        type: String,
    ): StationsT = StationsT(
        code,
        local,
        stationData,
        cityCode,
        type)
}
