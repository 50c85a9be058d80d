/*
 * Provides typed reads and suspending writes over three tables, OrdersT, StationsT and TripsT, and
 * stores the Order, Station and Trip objects as strings through the column adapters passed to the
 * constructor. Each read returns a Query whose cursor lambda reads columns by index and passes
 * them to a caller-supplied mapper. Reads without arguments use the base Query with a table key,
 * while those with arguments use inner Query subclasses that bind the arguments each time they
 * execute. Every write awaits driver.execute and then calls notifyQueries with its table name, so
 * queries listening on that table run again. The column indexes in each cursor lambda must stay in
 * the same order as the SELECT list they read.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.Station
import com.lannotix.avalon.models.Trip

/**
 * The three adapters hold the encode/decode pair for the single object column of each table. The
 * driver is passed to SuspendingTransacterImpl, and every method below reaches it through the
 * inherited driver property.
 */
public class AvalonClientDatabaseQueries(
  driver: SqlDriver,
  private val OrdersTAdapter: OrdersT.Adapter,
  val StationsTAdapter: StationsT.Adapter,
  private val TripsTAdapter: TripsT.Adapter,
) : SuspendingTransacterImpl(driver) {
  /**
   * Reads eight columns, and the last one, upcomingOrder, is the alias of isUpcomingOrder defined
   * in the query's SQL. Columns 0 and 1 use !!, so a NULL bookingId or type throws a
   * NullPointerException during mapping. The order column is decoded only when it is non-null.
   */
  public fun <T : Any> selectUpcomingOrdersByTypes(type: Collection<String?>, mapper: (
    bookingId: String,
    type: String,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    isUpcomingOrder: String?,
    insertIndex: String?,
    _order: Order?,
    upcomingOrder: String?,
  ) -> T): Query<T> = SelectUpcomingOrdersByTypesQuery(type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)?.let { OrdersTAdapter._orderAdapter.decode(it) },
      cursor.getString(7)
    )
  }

  /**
   * This overload supplies a mapper that packs each row into a SelectUpcomingOrdersByTypes value,
   * keeping the column order of the generic version.
   */
  public fun selectUpcomingOrdersByTypes(type: Collection<String?>): Query<SelectUpcomingOrdersByTypes>
      = selectUpcomingOrdersByTypes(type) { bookingId, type, fulfilmentDate, fulfilmentTime,
      isUpcomingOrder, insertIndex, _order, upcomingOrder ->
    SelectUpcomingOrdersByTypes(
      bookingId,
      type,
      fulfilmentDate,
      fulfilmentTime,
      isUpcomingOrder,
      insertIndex,
      _order,
      upcomingOrder
    )
  }

  /**
   * Passing null selects rows whose fulfilmentTime IS NULL rather than matching nothing, because
   * the query class switches its operator on the argument.
   */
  public fun <T : Any> selectOrdersByFulfilmentTime(fulfilmentTime: String?, mapper: (
    bookingId: String,
    type: String,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    isUpcomingOrder: String?,
    insertIndex: String?,
    _order: Order?,
  ) -> T): Query<T> = SelectOrdersByFulfilmentTimeQuery(fulfilmentTime) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)?.let { OrdersTAdapter._orderAdapter.decode(it) }
    )
  }

  /**
   * Takes no arguments, so the base Query with the "OrdersT" key is enough, and inserts or deletes
   * on OrdersT refresh it. Rows come back in descending fulfilmentDate order.
   */
  public fun <T : Any> selectOrders(mapper: (
    bookingId: String,
    type: String,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    isUpcomingOrder: String?,
    insertIndex: String?,
    _order: Order?,
  ) -> T): Query<T> = Query(-1012921785, arrayOf("OrdersT"), driver, "AvalonClientDatabase.sq",
      "selectOrders", """SELECT OrdersT.bookingId, OrdersT.type, OrdersT.fulfilmentDate, OrdersT.fulfilmentTime, OrdersT.isUpcomingOrder, OrdersT.insertIndex, OrdersT._order FROM OrdersT ORDER BY fulfilmentDate DESC""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)?.let { OrdersTAdapter._orderAdapter.decode(it) }
    )
  }

  /**
   * The parameter order here differs from the column order in the INSERT, where isUpcomingOrder
   * comes third. The bindings below follow the SQL, not the signature.
   */
  public suspend fun insertOrder(
    bookingId: String,
    type: String,
    isUpcomingOrder: String?,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    insertIndex: String?,
    _order: Order?,
  ) {
    // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique or primary key
    // replaces it instead of failing. Repeated inserts of the same order therefore update it.
    driver.execute(-351278065, """
        |INSERT OR REPLACE INTO OrdersT(bookingId, type,isUpcomingOrder, fulfilmentDate,fulfilmentTime,insertIndex, _order)
        |VALUES(?, ?,?,?,?,?,?)
        """.trimMargin(), 7) {
          // Bind positions are zero-based and must follow the column list of the INSERT above.
          // Seven placeholders match the count of 7 passed to execute.
          var parameterIndex = 0
          bindString(parameterIndex++, bookingId)
          bindString(parameterIndex++, type)
          bindString(parameterIndex++, isUpcomingOrder)
          bindString(parameterIndex++, fulfilmentDate)
          bindString(parameterIndex++, fulfilmentTime)
          bindString(parameterIndex++, insertIndex)
          // A null order is bound as NULL. On read, getString returns null and the adapter is not
          // called.
          bindString(parameterIndex++, _order?.let { OrdersTAdapter._orderAdapter.encode(it) })
        }.await()
    // Runs only after the awaited write finishes, so a query that runs again reads the new row.
    // The same number as the execute call identifies this statement.
    notifyQueries(-351278065) { emit ->
      emit("OrdersT")
    }
  }

  public suspend fun deleteOrders() {
    // Removes every row in OrdersT in one statement with no arguments.
    driver.execute(481156022, """DELETE FROM OrdersT""", 0).await()
    notifyQueries(481156022) { emit ->
      emit("OrdersT")
    }
  }

  /**
   * The SQL text changes with the argument, so execute receives a null identifier and the
   * statement is not cached under one key.
   */
  public suspend fun deleteOrdersByFulfilmentTime(fulfilmentTime: String?) {
    // A NULL value only matches with IS, so the operator depends on the argument
    driver.execute(null, """DELETE FROM OrdersT WHERE fulfilmentTime ${ if (fulfilmentTime == null)
        "IS" else "=" } ?""", 1) {
              // When fulfilmentTime is null, this binds NULL to "fulfilmentTime IS ?", which
              // matches rows whose column is NULL.
              bindString(0, fulfilmentTime)
    }.await()
    // Notification uses its own fixed identifier, because the execute call above has none.
    notifyQueries(1580690116) { emit ->
      emit("OrdersT")
    }
  }

  /**
   * Returns every station in no set order. The cityCode and type columns use !!, so NULL in either
   * one throws during mapping.
   */
  public fun <T : Any> selectStations(mapper: (
    code: String,
    local: String,
    _station: Station?,
    cityCode: String,
    type: String,
  ) -> T): Query<T> = Query(1623751841, arrayOf("StationsT"), driver, "AvalonClientDatabase.sq",
      "selectStations", """SELECT StationsT.code, StationsT.local, StationsT._station, StationsT.cityCode, StationsT.type FROM StationsT""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { StationsTAdapter._stationAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * This overload maps each row straight into a StationsT value in the same column order.
   */
  public fun selectStations(): Query<StationsT> = selectStations { code, local, _station, cityCode,
      type ->
    StationsT(
      code,
      local,
      _station,
      cityCode,
      type
    )
  }

  /**
   * Can return several rows, one for each station with the given local value.
   */
  public fun <T : Any> selectStationsByLocal(local: String, mapper: (
    code: String,
    local: String,
    _station: Station?,
    cityCode: String,
    type: String,
  ) -> T): Query<T> = SelectStationsByLocalQuery(local) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { StationsTAdapter._stationAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Can return several rows, for example when the same code is stored under different local or
   * type values.
   */
  public fun <T : Any> selectStationsByCode(code: String, mapper: (
    code: String,
    local: String,
    _station: Station?,
    cityCode: String,
    type: String,
  ) -> T): Query<T> = SelectStationsByCodeQuery(code) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { StationsTAdapter._stationAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Returns at most one row. When several rows share the code and local, ORDER BY type picks the
   * lowest type, so rows with types "b" and "a" yield the "a" row.
   */
  public fun <T : Any> selectStationByCodeAndLocal(
    code: String,
    local: String,
    mapper: (
      code: String,
      local: String,
      _station: Station?,
      cityCode: String,
      type: String,
    ) -> T,
  ): Query<T> = SelectStationByCodeAndLocalQuery(code, local) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { StationsTAdapter._stationAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * The bindings follow the SQL column list, which matches this parameter order.
   */
  public suspend fun insertStation(
    code: String,
    local: String,
    _station: Station?,
    cityCode: String,
    type: String,
  ) {
    driver.execute(1034172853, """
        |INSERT OR REPLACE INTO StationsT(code, local, _station,cityCode,type)
        |VALUES(?,?,?,?,?)
        """.trimMargin(), 5) {
          var parameterIndex = 0
          bindString(parameterIndex++, code)
          bindString(parameterIndex++, local)
          // A null station is bound as NULL, and a later read of that column returns null without
          // calling the adapter.
          bindString(parameterIndex++, _station?.let { StationsTAdapter._stationAdapter.encode(it) })
          bindString(parameterIndex++, cityCode)
          bindString(parameterIndex++, type)
        }.await()
    notifyQueries(1034172853) { emit ->
      emit("StationsT")
    }
  }

  /**
   * Deletes every station with the given local value and then notifies StationsT listeners.
   */
  public suspend fun deleteStationsByLocal(local: String) {
    driver.execute(-242274076, """DELETE FROM StationsT WHERE local = ?""", 1) {
              bindString(0, local)
    }.await()
    notifyQueries(-242274076) { emit ->
      emit("StationsT")
    }
  }

  /**
   * count(code) always returns exactly one row, 0 when nothing matches, and never NULL, so the !!
   * on column 0 does not throw.
   */
  public fun getStationsByLocalCount(local: String): Query<Long> = GetStationsByLocalCountQuery(local) {
      cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Works like selectStationByCodeAndLocal but matches on cityCode. When there are ties, ORDER BY
   * type also selects the lowest type here.
   */
  public fun <T : Any> selectStationByCityCodeAndLocal(
    cityCode: String,
    local: String,
    mapper: (
      code: String,
      local: String,
      _station: Station?,
      cityCode: String,
      type: String,
    ) -> T,
  ): Query<T> = SelectStationByCityCodeAndLocalQuery(cityCode, local) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { StationsTAdapter._stationAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Matches all three columns and has LIMIT 1 but no ORDER BY, so SQL does not specify which row
   * comes back when several match.
   */
  public fun <T : Any> selectStationByCodeAndLocalAndType(
    code: String,
    local: String,
    type: String,
    mapper: (
      code: String,
      local: String,
      _station: Station?,
      cityCode: String,
      type: String,
    ) -> T,
  ): Query<T> = SelectStationByCodeAndLocalAndTypeQuery(code, local, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { StationsTAdapter._stationAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Works like selectStationByCodeAndLocalAndType but matches on cityCode in place of code. It
   * also has LIMIT 1 and no ORDER BY.
   */
  public fun <T : Any> selectStationByCityCodeAndLocalAndType(
    cityCode: String,
    local: String,
    type: String,
    mapper: (
      code: String,
      local: String,
      _station: Station?,
      cityCode: String,
      type: String,
    ) -> T,
  ): Query<T> = SelectStationByCityCodeAndLocalAndTypeQuery(cityCode, local, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let { StationsTAdapter._stationAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Returns all trips in no set order. Only id uses !!, and the trip and insertIndex columns may
   * be null.
   */
  public fun <T : Any> selectTrips(mapper: (
    id: String,
    _trip: Trip?,
    insertIndex: String?,
  ) -> T): Query<T> = Query(-28052148, arrayOf("TripsT"), driver, "AvalonClientDatabase.sq",
      "selectTrips", """SELECT TripsT.id, TripsT._trip, TripsT.insertIndex FROM TripsT""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)?.let { TripsTAdapter._tripAdapter.decode(it) },
      cursor.getString(2)
    )
  }

  /**
   * A trip with an existing conflicting key replaces the stored one, and a null trip is stored as
   * NULL.
   */
  public suspend fun insertTrip(
    id: String,
    _trip: Trip?,
    insertIndex: String?,
  ) {
    // The statement has three placeholders, which match the count of 3 and the three bindings
    // below.
    driver.execute(1235743556, """
        |INSERT OR REPLACE INTO TripsT(id,_trip,insertIndex)
        |VALUES(?,?,?)
        """.trimMargin(), 3) {
          var parameterIndex = 0
          bindString(parameterIndex++, id)
          bindString(parameterIndex++, _trip?.let { TripsTAdapter._tripAdapter.encode(it) })
          bindString(parameterIndex++, insertIndex)
        }.await()
    notifyQueries(1235743556) { emit ->
      emit("TripsT")
    }
  }

  /**
   * Removes every row in TripsT and then notifies TripsT listeners.
   */
  public suspend fun deleteTrips() {
    driver.execute(-1365329411, """DELETE FROM TripsT""", 0).await()
    notifyQueries(-1365329411) { emit ->
      emit("TripsT")
    }
  }

  /**
   * Subscribes to "OrdersT", so insertOrder, deleteOrders and deleteOrdersByFulfilmentTime all
   * cause it to run again.
   */
  public inner class SelectUpcomingOrdersByTypesQuery<out T : Any>(
    public val type: Collection<String?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("OrdersT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("OrdersT", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments turns the collection size into a placeholder list, so three types give
      // "(?, ?, ?)" and an empty collection gives "()". In SQLite, an empty list matches no rows.
      val typeIndexes = createArguments(count = type.size)
      // Because the IN list varies in length, the SQL identifier is null. Rows with a NULL
      // isUpcomingOrder are excluded, and the rest are sorted by the alias upcomingOrder in
      // ascending order.
      return driver.executeQuery(null, """
          |SELECT OrdersT.bookingId, OrdersT.type, OrdersT.fulfilmentDate, OrdersT.fulfilmentTime, OrdersT.isUpcomingOrder, OrdersT.insertIndex, OrdersT._order , isUpcomingOrder AS upcomingOrder FROM OrdersT
          |WHERE isUpcomingOrder IS NOT NULL
          |AND type IN $typeIndexes
          |ORDER BY upcomingOrder ASC
          """.trimMargin(), mapper, type.size) {
        // Each element is bound in the collection's iteration order. A null element binds NULL,
        // which never equals a type, so it adds no rows.
        var indexCounter = 0
        type.forEach { bindString(indexCounter++, it) }}
    }

    /**
     * This is the label for the query name used in the SQL source.
     */
    override fun toString(): String = "AvalonClientDatabase.sq:selectUpcomingOrdersByTypes"
  }

  /**
   * Subscribes to "OrdersT", so order writes cause it to run again.
   */
  public inner class SelectOrdersByFulfilmentTimeQuery<out T : Any>(
    public val fulfilmentTime: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("OrdersT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("OrdersT", listener = listener)
    }

    /**
     * The operator depends on whether fulfilmentTime is null, which changes the SQL text, so the
     * identifier is null. Results are sorted by insertIndex.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT OrdersT.bookingId, OrdersT.type, OrdersT.fulfilmentDate, OrdersT.fulfilmentTime, OrdersT.isUpcomingOrder, OrdersT.insertIndex, OrdersT._order FROM OrdersT WHERE fulfilmentTime ${ if (fulfilmentTime == null) "IS" else "=" } ? ORDER BY insertIndex""", mapper, 1) {
        bindString(0, fulfilmentTime)
      }

    override fun toString(): String = "AvalonClientDatabase.sq:selectOrdersByFulfilmentTime"
  }

  /**
   * Subscribes to "StationsT", so insertStation and deleteStationsByLocal keep the count current.
   */
  public inner class GetStationsByLocalCountQuery<out T : Any>(
    public val local: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StationsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StationsT", listener = listener)
    }

    /**
     * Counts the code values in rows with the given local value and binds local as the only
     * argument.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1645885206, """SELECT count(code) FROM StationsT WHERE local = ?""",
        mapper, 1) {
      bindString(0, local)
    }

    override fun toString(): String = "AvalonClientDatabase.sq:getStationsByLocalCount"
  }

  /**
   * Subscribes to "StationsT". The only argument is local, bound at index 0.
   */
  public inner class SelectStationsByLocalQuery<out T : Any>(
    public val local: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StationsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StationsT", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1966484109, """SELECT StationsT.code, StationsT.local, StationsT._station, StationsT.cityCode, StationsT.type FROM StationsT WHERE local = ?""", mapper, 1) {
      bindString(0, local)
    }

    override fun toString(): String = "AvalonClientDatabase.sq:selectStationsByLocal"
  }

  /**
   * Subscribes to "StationsT". The only argument is code, bound at index 0.
   */
  public inner class SelectStationsByCodeQuery<out T : Any>(
    public val code: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StationsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StationsT", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-340797723, """SELECT StationsT.code, StationsT.local, StationsT._station, StationsT.cityCode, StationsT.type FROM StationsT WHERE code = ?""", mapper, 1) {
      bindString(0, code)
    }

    override fun toString(): String = "AvalonClientDatabase.sq:selectStationsByCode"
  }

  /**
   * Subscribes to "StationsT". It carries both code and local so that each execution binds them
   * again.
   */
  public inner class SelectStationByCodeAndLocalQuery<out T : Any>(
    public val code: String,
    public val local: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StationsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StationsT", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1733327242, """SELECT StationsT.code, StationsT.local, StationsT._station, StationsT.cityCode, StationsT.type FROM StationsT WHERE code = ? AND local = ? ORDER BY type LIMIT 1""", mapper, 2) {
      // Binding positions 0 and 1 follow the order of the placeholders "code = ? AND local = ?" in
      // the SQL.
      bindString(0, code)
      bindString(1, local)
    }

    override fun toString(): String = "AvalonClientDatabase.sq:selectStationByCodeAndLocal"
  }

  /**
   * Subscribes to "StationsT" and carries cityCode and local for binding.
   */
  public inner class SelectStationByCityCodeAndLocalQuery<out T : Any>(
    public val cityCode: String,
    public val local: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StationsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StationsT", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1391338005, """SELECT StationsT.code, StationsT.local, StationsT._station, StationsT.cityCode, StationsT.type FROM StationsT WHERE cityCode = ? AND local = ? ORDER BY type LIMIT 1""", mapper, 2) {
      // Binding positions 0 and 1 follow the order of the placeholders "cityCode = ? AND local =
      // ?".
      bindString(0, cityCode)
      bindString(1, local)
    }

    override fun toString(): String = "AvalonClientDatabase.sq:selectStationByCityCodeAndLocal"
  }

  /**
   * Subscribes to "StationsT" and carries three arguments for an exact match.
   */
  public inner class SelectStationByCodeAndLocalAndTypeQuery<out T : Any>(
    public val code: String,
    public val local: String,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StationsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StationsT", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1545267399, """SELECT StationsT.code, StationsT.local, StationsT._station, StationsT.cityCode, StationsT.type FROM StationsT WHERE code = ? AND local = ? AND type = ? LIMIT 1""", mapper, 3) {
      // Binding positions 0, 1 and 2 follow the order of code, local and type in the WHERE clause,
      // which matches the count of 3.
      bindString(0, code)
      bindString(1, local)
      bindString(2, type)
    }

    override fun toString(): String = "AvalonClientDatabase.sq:selectStationByCodeAndLocalAndType"
  }

  /**
   * Subscribes to "StationsT" and carries cityCode, local and type for an exact match.
   */
  public inner class SelectStationByCityCodeAndLocalAndTypeQuery<out T : Any>(
    public val cityCode: String,
    public val local: String,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StationsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StationsT", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1030513188, """SELECT StationsT.code, StationsT.local, StationsT._station, StationsT.cityCode, StationsT.type FROM StationsT WHERE cityCode = ? AND local = ? AND type = ? LIMIT 1""", mapper, 3) {
      // Binding positions 0, 1 and 2 follow the order of cityCode, local and type in the WHERE
      // clause.
      bindString(0, cityCode)
      bindString(1, local)
      bindString(2, type)
    }

    override fun toString(): String =
        "AvalonClientDatabase.sq:selectStationByCityCodeAndLocalAndType"
  }
}
