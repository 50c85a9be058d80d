/*
 * Backs SettingsClientDatabase with a SqlDriver that supports suspending transactions, and builds
 * its queries object from the same driver and the SettingsT adapter. The nested Schema reports
 * version 1 and creates the single SettingsT table.
 */
package com.lannotix.settings.client.cache.settingsclient

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.settings.client.cache.SettingsClientDatabase
import zenledex.SettingsClientDatabaseQueries
import zenledex.SettingsT

internal class SettingsClientDatabaseImpl(
  driver: SqlDriver,
  SettingsTAdapter: SettingsT.Adapter,
) : SuspendingTransacterImpl(driver), SettingsClientDatabase {
  public override val settingsClientDatabaseQueries: SettingsClientDatabaseQueries =
      SettingsClientDatabaseQueries(driver, SettingsTAdapter)

  public object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
    public override val version: Long
      get() = 1

    // Awaits the CREATE TABLE statement, so the returned value completes only after the table
    // exists; key is the primary key, so each key has one row.
    public override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
      driver.execute(null, """
          |CREATE TABLE SettingsT(
          |    key TEXT NOT NULL PRIMARY KEY,
          |    value TEXT,
          |    localValue TEXT,
          |    settings TEXT DEFAULT NULL
          |)
          """.trimMargin(), 0).await()
    }

    // Ignores both versions and every callback, so no step runs when the version changes.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {}
  }
}
