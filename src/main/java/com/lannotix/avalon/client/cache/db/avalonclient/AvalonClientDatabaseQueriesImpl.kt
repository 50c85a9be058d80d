/*
 * Stores and reads cached orders and stations through SQLDelight. Each write runs its SQL on the
 * driver, then calls notifyQueries with the listener lists of every select over the table it
 * changed, so live Query objects re-run. Each select returns a Query tied to one of those lists;
 * selects with arguments use inner Query subclasses whose execute() builds and binds the SQL on
 * every run. Order and Station values are kept as text through the database's adapters: they are
 * encoded on insert and decoded in each row mapper, which reads columns by position.
 */
package com.lannotix.avalon.client.cache.db.avalonclient

import com.lannotix.avalon.client.cache.AvalonClientDatabaseQueries
import com.lannotix.avalon.client.cache.SelectUpcomingOrdersByTypes
import com.lannotix.avalon.client.cache.StationsT
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.Station
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Transactions come from TransacterImpl over the same driver, so notifyQueries calls made inside a
 * transaction are handled by that transaction rather than fired at once.
 */
private class AvalonClientDatabaseQueriesImpl(
  private val database: AvalonClientDatabaseImpl,
  private val driver: SqlDriver
) : AvalonClientDatabaseQueries, TransacterImpl(driver) {
  /**
   * Each list holds the Query objects currently listening for one named select; copy-on-write lets
   * listeners be added or removed while a notification walks the list.
   */
  internal val getOrdersCount: MutableList<Query<*>> = copyOnWriteList()

  internal val getOrdersByTypeCount: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOrders: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOrdersV2: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOrdersByType: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOrderByBookingId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOrdersByBookingIdAndType: MutableList<Query<*>> = copyOnWriteList()

  internal val selectUpcomingOrders: MutableList<Query<*>> = copyOnWriteList()

  internal val selectUpcomingOrdersByTypes: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOrdersByFulfilmentTime: MutableList<Query<*>> = copyOnWriteList()

  internal val getStationsByLocalCount: MutableList<Query<*>> = copyOnWriteList()

  internal val selectStations: MutableList<Query<*>> = copyOnWriteList()

  internal val selectStationsByLocal: MutableList<Query<*>> = copyOnWriteList()

  internal val selectStationByCode: MutableList<Query<*>> = copyOnWriteList()

  internal val selectStationByCodeAndLocal: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Every orders listener list is notified, so any live order query re-reads the now empty table.
   */
  public override fun deleteOrders() {
    driver.execute(481156022, """DELETE FROM OrdersT""", 0)
    // The lists are reached through database.avalonClientDatabaseQueries and not through this, and
    // they are joined only when the lambda runs.
    notifyQueries(481156022, {database.avalonClientDatabaseQueries.selectOrdersByType + database.avalonClientDatabaseQueries.selectOrders + database.avalonClientDatabaseQueries.selectOrdersByBookingIdAndType + database.avalonClientDatabaseQueries.selectOrderByBookingId + database.avalonClientDatabaseQueries.selectUpcomingOrdersByTypes + database.avalonClientDatabaseQueries.getOrdersByTypeCount + database.avalonClientDatabaseQueries.selectUpcomingOrders + database.avalonClientDatabaseQueries.selectOrdersByFulfilmentTime + database.avalonClientDatabaseQueries.getOrdersCount + database.avalonClientDatabaseQueries.selectOrdersV2})
  }

  /**
   * A null argument deletes the rows whose fulfilmentTime is NULL, not every row.
   */
  public override fun deleteOrdersByFulfilmentTime(fulfilmentTime: String?) {
    // SQL compares with NULL only through IS
    val _fulfilmentTime = if (
        fulfilmentTime != null) "=" else "IS"
    // For null the SQL becomes "fulfilmentTime IS ?" with NULL bound, which matches NULL rows; "=
    // ?" with NULL would match nothing. The SQL text depends on the argument, so no fixed
    // identifier is passed.
    driver.execute(null, """DELETE FROM OrdersT WHERE fulfilmentTime $_fulfilmentTime ?""", 1) {
          bindString(1, fulfilmentTime)
        }
    // The same lists as deleteOrders are notified, even when no row matched.
    notifyQueries(1580690116, {database.avalonClientDatabaseQueries.selectOrdersByType + database.avalonClientDatabaseQueries.selectOrders + database.avalonClientDatabaseQueries.selectOrdersByBookingIdAndType + database.avalonClientDatabaseQueries.selectOrderByBookingId + database.avalonClientDatabaseQueries.selectUpcomingOrdersByTypes + database.avalonClientDatabaseQueries.getOrdersByTypeCount + database.avalonClientDatabaseQueries.selectUpcomingOrders + database.avalonClientDatabaseQueries.selectOrdersByFulfilmentTime + database.avalonClientDatabaseQueries.getOrdersCount + database.avalonClientDatabaseQueries.selectOrdersV2})
  }

  public override fun deleteStationsByLocal(local: String) {
    // local is non-null, so a plain "=" comparison is enough here.
    driver.execute(-242274076, """DELETE FROM StationsT WHERE local = ?""", 1) {
          bindString(1, local)
        }
    notifyQueries(-242274076, {database.avalonClientDatabaseQueries.selectStationsByLocal + database.avalonClientDatabaseQueries.getStationsByLocalCount + database.avalonClientDatabaseQueries.selectStationByCode + database.avalonClientDatabaseQueries.selectStations + database.avalonClientDatabaseQueries.selectStationByCodeAndLocal})
  }

  /**
   * INSERT OR REPLACE overwrites the existing row when the new one clashes with a table
   * constraint, so calling this again with the same key updates the row instead of failing.
   */
  public override fun insertOrder(
    bookingId: String,
    type: String,
    isUpcomingOrder: String?,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    insertIndex: String?,
    _order: Order?
  ): Unit {
    driver.execute(-351278065, """
        |INSERT OR REPLACE INTO OrdersT(bookingId, type,isUpcomingOrder, fulfilmentDate,fulfilmentTime,insertIndex, _order)
        |VALUES(?, ?,?,?,?,?,?)
        """.trimMargin(), 7) {
          // Bind positions follow the column list in the INSERT text, which puts isUpcomingOrder
          // third, not the table order that the selects read by.
          bindString(1, bookingId)
          bindString(2, type)
          bindString(3, isUpcomingOrder)
          bindString(4, fulfilmentDate)
          bindString(5, fulfilmentTime)
          bindString(6, insertIndex)
          // A null order stays NULL; otherwise the adapter turns it into the stored string.
          bindString(7, _order?.let(database.ordersTAdapter._orderAdapter::encode))
        }
    notifyQueries(-351278065, {database.avalonClientDatabaseQueries.selectOrdersByType + database.avalonClientDatabaseQueries.selectOrders + database.avalonClientDatabaseQueries.selectOrdersByBookingIdAndType + database.avalonClientDatabaseQueries.selectOrderByBookingId + database.avalonClientDatabaseQueries.selectUpcomingOrdersByTypes + database.avalonClientDatabaseQueries.getOrdersByTypeCount + database.avalonClientDatabaseQueries.selectUpcomingOrders + database.avalonClientDatabaseQueries.selectOrdersByFulfilmentTime + database.avalonClientDatabaseQueries.getOrdersCount + database.avalonClientDatabaseQueries.selectOrdersV2})
  }

  public override fun insertStation(
    code: String,
    local: String,
    _station: Station?
  ): Unit {
    // Like insertOrder, a row that clashes with a constraint is replaced, and every station
    // listener list is notified afterwards.
    driver.execute(1034172853, """
        |INSERT OR REPLACE INTO StationsT(code, local, _station)
        |VALUES(?,?,?)
        """.trimMargin(), 3) {
          bindString(1, code)
          bindString(2, local)
          bindString(3, _station?.let(database.stationsTAdapter._stationAdapter::encode))
        }
    notifyQueries(1034172853, {database.avalonClientDatabaseQueries.selectStationsByLocal + database.avalonClientDatabaseQueries.getStationsByLocalCount + database.avalonClientDatabaseQueries.selectStationByCode + database.avalonClientDatabaseQueries.selectStations + database.avalonClientDatabaseQueries.selectStationByCodeAndLocal})
  }

  /**
   * fulfilmentDate is compared as text, so with DESC the value "9" comes before "10".
   */
  public override fun <T : Any> selectOrders(mapper: (
    bookingId: String,
    type: String,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    isUpcomingOrder: String?,
    insertIndex: String?,
    _order: Order?
  ) -> T): Query<T> = Query(-1012921785, selectOrders, driver, "AvalonClientDatabase.sq", "selectOrders", """SELECT * FROM OrdersT ORDER BY fulfilmentDate DESC""") {
      // SELECT * returns columns in table order, read here as bookingId, type, fulfilmentDate,
      // fulfilmentTime, isUpcomingOrder, insertIndex, order; a NULL in the first two throws at the
      // !!.
      mapper(
      getString(0)!!,
      getString(1)!!,
      getString(2),
      getString(3),
      getString(4),
      getString(5),
      getString(6)?.let(database.ordersTAdapter._orderAdapter::decode)
      )
    }

  /**
   * The query object keeps fulfilmentTime, so each re-run after a notification uses the same
   * argument; the mapper reads the same column positions as selectOrders.
   */
  public override fun <T : Any> selectOrdersByFulfilmentTime(fulfilmentTime: String?, mapper: (
    bookingId: String,
    type: String,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    isUpcomingOrder: String?,
    insertIndex: String?,
    _order: Order?
  ) -> T): Query<T> = SelectOrdersByFulfilmentTimeQuery(fulfilmentTime) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)?.let(database.ordersTAdapter._orderAdapter::decode)
    )
  }

  /**
   * Creates a query that lists its matches each time it is run or re-run after a station write.
   */
  public override fun <T : Any> selectStationByCode(code: String, mapper: (
    code: String,
    local: String,
    _station: Station?
  ) -> T): Query<T> = SelectStationByCodeQuery(code) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let(database.stationsTAdapter._stationAdapter::decode)
    )
  }

  public override fun <T : Any> selectStationByCodeAndLocal(
    code: String,
    local: String,
    mapper: (
      code: String,
      local: String,
      _station: Station?
    ) -> T
  ): Query<T> = SelectStationByCodeAndLocalQuery(code, local) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let(database.stationsTAdapter._stationAdapter::decode)
    )
  }

  /**
   * The Query constructor takes the listener list, so insertStation and deleteStationsByLocal make
   * this query re-run.
   */
  public override fun <T : Any> selectStations(mapper: (
    code: String,
    local: String,
    _station: Station?
  ) -> T): Query<T> = Query(1623751841, selectStations, driver, "AvalonClientDatabase.sq",
      "selectStations", """SELECT * FROM StationsT""") {
      mapper(
      getString(0)!!,
      getString(1)!!,
      getString(2)?.let(database.stationsTAdapter._stationAdapter::decode)
      )
    }

  public override fun <T : Any> selectStationsByLocal(local: String, mapper: (
    code: String,
    local: String,
    _station: Station?
  ) -> T): Query<T> = SelectStationsByLocalQuery(local) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)?.let(database.stationsTAdapter._stationAdapter::decode)
    )
  }

  /**
   * isUpcomingOrder and the extra upcomingOrder column are non-null in the mapper because the SQL
   * keeps only rows where isUpcomingOrder IS NOT NULL.
   */
  public override fun <T : Any> selectUpcomingOrdersByTypes(type: Collection<String>, mapper: (
    bookingId: String,
    type: String,
    fulfilmentDate: String?,
    fulfilmentTime: String?,
    isUpcomingOrder: String,
    insertIndex: String?,
    _order: Order?,
    upcomingOrder: String
  ) -> T): Query<T> = SelectUpcomingOrdersByTypesQuery(type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6)?.let(database.ordersTAdapter._orderAdapter::decode),
      cursor.getString(7)!!
    )
  }

  /**
   * Overload with no mapper, which wraps each row in a StationsT.
   */
  public override fun selectStations(): Query<StationsT> = selectStations { code, local, _station
      ->
    StationsT(
      code,
      local,
      _station
    )
  }

  /**
   * The lambda names its parameter type_ so that it does not hide the type collection passed in.
   */
  public override fun selectUpcomingOrdersByTypes(type: Collection<String>):
      Query<SelectUpcomingOrdersByTypes> = selectUpcomingOrdersByTypes(type) { bookingId, type_,
      fulfilmentDate, fulfilmentTime, isUpcomingOrder, insertIndex, _order, upcomingOrder ->
    SelectUpcomingOrdersByTypes(
      bookingId,
      type_,
      fulfilmentDate,
      fulfilmentTime,
      isUpcomingOrder,
      insertIndex,
      _order,
      upcomingOrder
    )
  }

  /**
   * The listener list given to the superclass is the one the orders writes notify, which ties this
   * query to them.
   */
  private inner class SelectOrdersByFulfilmentTimeQuery<out T : Any>(
    public val fulfilmentTime: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectOrdersByFulfilmentTime, mapper) {
    /**
     * The comparison is rebuilt on each run: "abc" gives "fulfilmentTime = ?", null gives
     * "fulfilmentTime IS ?". Rows come back ordered by insertIndex as text.
     */
    public override fun execute(): SqlCursor {
      val _fulfilmentTime = if (fulfilmentTime !=
          null) "=" else "IS"
      return driver.executeQuery(null,
          """SELECT * FROM OrdersT WHERE fulfilmentTime $_fulfilmentTime ? ORDER BY insertIndex""", 1)
          {
            bindString(1, fulfilmentTime)
          }
    }

    /**
     * Label shown when the query is printed or logged.
     */
    public override fun toString(): String = "AvalonClientDatabase.sq:selectOrdersByFulfilmentTime"
  }

  private inner class SelectStationByCodeQuery<out T : Any>(
    public val code: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectStationByCode, mapper) {
    /**
     * The SQL is fixed, so a constant identifier is passed to the driver.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(990709654, """SELECT * FROM StationsT WHERE code = ?""",
        1) {
          bindString(1, code)
        }

    public override fun toString(): String = "AvalonClientDatabase.sq:selectStationByCode"
  }

  private inner class SelectStationByCodeAndLocalQuery<out T : Any>(
    public val code: String,
    public val local: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectStationByCodeAndLocal, mapper) {
    /**
     * Both parameters are bound in placeholder order: code first, then local.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1733327242,
        """SELECT * FROM StationsT WHERE code = ? AND local = ?""", 2) {
          bindString(1, code)
          bindString(2, local)
        }

    public override fun toString(): String =
        "AvalonClientDatabase.sq:selectStationByCodeAndLocal"
  }

  private inner class SelectStationsByLocalQuery<out T : Any>(
    public val local: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectStationsByLocal, mapper) {
    /**
     * Returns every station whose local column equals the bound value.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1966484109,
        """SELECT * FROM StationsT WHERE local = ?""", 1) {
          bindString(1, local)
        }

    public override fun toString(): String = "AvalonClientDatabase.sq:selectStationsByLocal"
  }

  private inner class SelectUpcomingOrdersByTypesQuery<out T : Any>(
    public val type: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectUpcomingOrdersByTypes, mapper) {
    /**
     * The placeholder count follows the collection size, so the SQL is built again each run and no
     * fixed identifier is given.
     */
    public override fun execute(): SqlCursor {
      // createArguments makes a bracketed list of count placeholders, for example "(?, ?)" for two
      // types.
      val typeIndexes = createArguments(count = type.size)
      // The statement takes one bound parameter per element, so type.size is passed as the count.
      return driver.executeQuery(null,
          """
          |SELECT * , isUpcomingOrder AS upcomingOrder FROM OrdersT
          |WHERE isUpcomingOrder IS NOT NULL
          |AND type IN $typeIndexes
          |ORDER BY upcomingOrder ASC
          """.trimMargin(), type.size) {
            // SQL parameters start at 1, so for ["A", "B"] position 1 gets "A" and position 2 gets
            // "B".
            type.forEachIndexed { index, type_ ->
              bindString(index + 1, type_)
            }
          }
    }

    /**
     * Name used when this query is printed.
     */
    public override fun toString(): String = "AvalonClientDatabase.sq:selectUpcomingOrdersByTypes"
  }
}
