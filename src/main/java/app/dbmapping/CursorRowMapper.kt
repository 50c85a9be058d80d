/*
 * Turns each SQLDelight cursor row into a StationsT by handing its five columns, in order, to the
 * injected factory.
 */
package app.dbmapping

import app.cash.sqldelight.db.SqlCursor
import com.lannotix.avalon.client.cache.AvalonClientDatabaseQueries
import com.lannotix.avalon.client.cache.StationsT
import com.lannotix.avalon.models.Station

class CursorRowMapper(
    val factory: (String, String, Station?, String, String) -> StationsT,
    val queries: AvalonClientDatabaseQueries,
    // Identifies the query variant; every variant reads the same five columns.
    val index:Int
) : (SqlCursor) -> StationsT {
    /**
     * A null column 0, 1, 3 or 4 throws on !!, while a null column 2 yields a null Station instead
     * of being decoded.
     */
    override fun invoke(cursor: SqlCursor): StationsT = factory(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)?.let { queries.StationsTAdapter._stationAdapter.decode(it) },
        cursor.getString(3)!!,
        cursor.getString(4)!!,
    )
}
