/*
 * Lets callers reach the internal database class through the SettingsClientDatabase class
 * reference: one extension returns its schema, and the other builds an instance from a driver and
 * an adapter.
 */
@file:JvmName("SettingsClientDatabaseImplKt")

package com.lannotix.settings.client.cache.settingsclient

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.settings.client.cache.SettingsClientDatabase
import zenledex.SettingsT
import kotlin.reflect.KClass

internal val KClass<SettingsClientDatabase>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
  get() = SettingsClientDatabaseImpl.Schema

internal fun KClass<SettingsClientDatabase>.newInstance(driver: SqlDriver,
    SettingsTAdapter: SettingsT.Adapter): SettingsClientDatabase =
    SettingsClientDatabaseImpl(driver, SettingsTAdapter)
