/*
 * Connects SQLDelight's generated query class to a driver and declares a version-1 schema holding
 * one UserT table. AppDatabaseImpl runs transactions through SuspendingTransacterImpl and passes
 * the same driver to SsoClientDatabaseQueries. Schema.create must run on a new database before any
 * query touches UserT.
 */
package com.lannotix.sso.client.cache.ssoclient

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.sso.client.cache.AppDatabase
import comairasiassoclientcache.SsoClientDatabaseQueries
import comairasiassoclientcache.UserT

internal class AppDatabaseImpl(
  driver: SqlDriver,
  UserTAdapter: UserT.Adapter,
) : SuspendingTransacterImpl(driver), AppDatabase {
  /**
   * Because the queries object receives the same driver, its statements can take part in
   * transactions opened through this class.
   */
  public override val ssoClientDatabaseQueries: SsoClientDatabaseQueries =
      SsoClientDatabaseQueries(driver, UserTAdapter)

  public object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> {
      // The CREATE TABLE runs only when the caller awaits the returned async result.
      return QueryResult.AsyncValue {
        driver.execute(null, """
            |CREATE TABLE UserT (
            |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
            |    user          TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0).await()
      }
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
    }
  }
}
