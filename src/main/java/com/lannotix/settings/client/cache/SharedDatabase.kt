/*
 * Opens the settings database lazily on first use and hands its generated queries to suspending
 * callers. Because queries calls initDatabase each time, no separate setup call is needed. The
 * mutex makes concurrent first calls create only one driver and database.
 */
package com.lannotix.settings.client.cache

import zenledex.SettingsClientDatabaseQueries

import io.quateza.kmp.core.SqlDriverFactory

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SharedDatabase(
    private val databaseDriverFactory: SqlDriverFactory
) {
    private var database: SettingsClientDatabase? = null
    private val mutex: Mutex = Mutex()

    suspend fun initDatabase() {
        mutex.withLock {
            if (database == null) {
                database = Dao.getDatabase(databaseDriverFactory.createDriver())
            }
        }
    }

    suspend fun <T> queries(block: suspend (SettingsClientDatabaseQueries) -> T): T {
        initDatabase()
        return block(database!!.settingsClientDatabaseQueries)
    }

}
