/*
 * Implements the async SQLDelight database behind the public interface. The implementation wraps a
 * driver for suspending transactions and exposes one queries object. Its Schema either creates the
 * version-4 tables at once or upgrades an older file step by step. Migration walks from the stored
 * version to the target and runs each registered after-version callback once the schema has
 * reached the version just past it. Every statement is awaited before the next one starts, so
 * tables are created in a fixed order.
 */
package com.lannotix.avalon.client.cache.db.avalonclient

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.avalon.client.cache.AvalonClientDatabaseQueries
import com.lannotix.avalon.client.cache.OrdersT
import com.lannotix.avalon.client.cache.StationsT
import com.lannotix.avalon.client.cache.TripsT
import com.lannotix.avalon.client.cache.db.AvalonClientDatabase
import kotlin.reflect.KClass

internal val KClass<AvalonClientDatabase>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
  get() = AvalonClientDatabaseImpl.Schema

/**
 * Backs the interface's invoke operator, so callers can build the database without naming the
 * internal class.
 */
internal fun KClass<AvalonClientDatabase>.newInstance(
  driver: SqlDriver,
  OrdersTAdapter: OrdersT.Adapter,
  StationsTAdapter: StationsT.Adapter,
  TripsTAdapter: TripsT.Adapter,
): AvalonClientDatabase = AvalonClientDatabaseImpl(driver, OrdersTAdapter, StationsTAdapter,
    TripsTAdapter)

internal class AvalonClientDatabaseImpl(
  driver: SqlDriver,
  OrdersTAdapter: OrdersT.Adapter,
  StationsTAdapter: StationsT.Adapter,
  TripsTAdapter: TripsT.Adapter,
) : SuspendingTransacterImpl(driver), AvalonClientDatabase {
  override val avalonClientDatabaseQueries: AvalonClientDatabaseQueries =
      AvalonClientDatabaseQueries(driver, OrdersTAdapter, StationsTAdapter, TripsTAdapter)

  public object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
    // Version 4 matches the last guarded step in migrateInternal, so adding a table or column
    // means raising this number and adding a matching step there.
    override val version: Long
      get() = 4

    // Used for a fresh database. It writes the final layout directly, so StationsT gets cityCode
    // and type here without the drop-and-recreate step.
    override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS OrdersT (
          |    bookingId TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    fulfilmentDate TEXT DEFAULT NULL,
          |    fulfilmentTime TEXT DEFAULT NULL,
          |    isUpcomingOrder TEXT DEFAULT NULL,
          |    insertIndex TEXT DEFAULT NULL,
          |    _order TEXT DEFAULT NULL,
          |    PRIMARY KEY (bookingId, type, fulfilmentTime)
          |)
          """.trimMargin(), 0).await()
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS StationsT (
          |    code TEXT NOT NULL,
          |    local TEXT NOT NULL,
          |    _station TEXT DEFAULT NULL,
          |    cityCode TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    PRIMARY KEY (code, local, type)
          |)
          """.trimMargin(), 0).await()
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TripsT (
          |    id TEXT NOT NULL,
          |    _trip TEXT DEFAULT NULL,
          |    insertIndex TEXT DEFAULT NULL,
          |    PRIMARY KEY (id)
          |)
          """.trimMargin(), 0).await()
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
      var lastVersion = oldVersion

      // Only callbacks whose afterVersion lies in oldVersion..newVersion-1 run, in ascending
      // order. For example, going from 1 to 4 with one callback at 2, migrateInternal(1, 3) runs
      // steps 1 and 2, then the callback runs, lastVersion becomes 3, and the final call covers
      // step 3.
      callbacks.filter { it.afterVersion in oldVersion..(newVersion-1) }
          .sortedBy { it.afterVersion }
          .forEach { callback ->
            migrateInternal(driver, lastVersion, callback.afterVersion + 1).await()
            callback.block(driver)
            lastVersion = callback.afterVersion + 1
          }

      // Finishes any remaining steps when no callback reached newVersion; if lastVersion already
      // equals newVersion, nothing more runs.
      if (lastVersion < newVersion) migrateInternal(driver, lastVersion, newVersion).await()
    }

    private fun migrateInternal(driver: SqlDriver, oldVersion: Long, newVersion: Long):
        QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
      // Each step fires only when the range crosses it, so a range with equal versions, such as a
      // second callback at the same afterVersion, executes nothing.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS OrdersT (
            |    bookingId TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    fulfilmentDate TEXT DEFAULT NULL,
            |    fulfilmentTime TEXT DEFAULT NULL,
            |    isUpcomingOrder TEXT DEFAULT NULL,
            |    insertIndex TEXT DEFAULT NULL,
            |    _order TEXT DEFAULT NULL,
            |    PRIMARY KEY (bookingId, type, fulfilmentTime)
            |)
            """.trimMargin(), 0).await()

        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS StationsT (
            |    code TEXT NOT NULL,
            |    local TEXT NOT NULL,
            |    _station TEXT DEFAULT NULL,
            |    PRIMARY KEY (code,local)
            |)
            """.trimMargin(), 0).await()
      }

      if (oldVersion <= 2 && newVersion > 2) {
        // Upgrading past version 2 discards every cached station row, because the table is rebuilt
        // with two NOT NULL columns and a wider key rather than altered.
        driver.execute(null, """DROP TABLE IF EXISTS StationsT""", 0).await()

        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS StationsT (
            |    code TEXT NOT NULL,
            |    local TEXT NOT NULL,
            |    _station TEXT DEFAULT NULL,
            |    cityCode TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    PRIMARY KEY (code, local, type)
            |)
            """.trimMargin(), 0).await()
      }

      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TripsT (
            |    id TEXT NOT NULL,
            |    _trip TEXT DEFAULT NULL,
            |    insertIndex TEXT DEFAULT NULL,
            |    PRIMARY KEY (id)
            |)
            """.trimMargin(), 0).await()
      }
    }
  }
}
