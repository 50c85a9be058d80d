/*
 * Describes the database handle as a suspending transacter that exposes generated queries. Its
 * companion supplies the schema and builds instances from a driver and a table adapter, by
 * delegating to extension functions on the class.
 */
package com.lannotix.settings.client.cache

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.lannotix.settings.client.cache.settingsclient.schema
import com.lannotix.settings.client.cache.settingsclient.newInstance

import zenledex.SettingsClientDatabaseQueries
import zenledex.SettingsT

internal interface SettingsClientDatabase : SuspendingTransacter {

    val settingsClientDatabaseQueries: SettingsClientDatabaseQueries

    companion object {

        val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = SettingsClientDatabase::class.schema

        /**
         * Lets callers write SettingsClientDatabase(driver, adapter) as if calling a constructor,
         * while newInstance does the building.
         */
        operator fun invoke(
            driver: SqlDriver,
            SettingsTAdapter: SettingsT.Adapter
        ): SettingsClientDatabase = SettingsClientDatabase::class.newInstance(driver, SettingsTAdapter)
    }
}
