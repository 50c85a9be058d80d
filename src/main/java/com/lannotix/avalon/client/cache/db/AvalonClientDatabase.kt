/*
 * Public entry point for the cached client database. Callers get the schema and build an instance
 * through the companion object, and both delegate to extensions in the avalonclient package so the
 * implementation class can stay internal.
 */
package com.lannotix.avalon.client.cache.db

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.avalon.client.cache.AvalonClientDatabaseQueries
import com.lannotix.avalon.client.cache.OrdersT
import com.lannotix.avalon.client.cache.StationsT
import com.lannotix.avalon.client.cache.TripsT
import com.lannotix.avalon.client.cache.db.avalonclient.newInstance
import com.lannotix.avalon.client.cache.db.avalonclient.schema

interface AvalonClientDatabase : SuspendingTransacter {
  public val avalonClientDatabaseQueries: AvalonClientDatabaseQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
      get() = AvalonClientDatabase::class.schema

    /**
     * Builds the internal implementation over the given driver and passes the three adapters on
     * unchanged to the queries object, one adapter per table.
     */
    public operator fun invoke(
      driver: SqlDriver,
      OrdersTAdapter: OrdersT.Adapter,
      StationsTAdapter: StationsT.Adapter,
      TripsTAdapter: TripsT.Adapter,
    ): AvalonClientDatabase = AvalonClientDatabase::class.newInstance(
      driver,
      OrdersTAdapter,
      StationsTAdapter,
      TripsTAdapter,
    )
  }
}
