/*
 * Opens the app database lazily, once, and hands its generated queries to suspending blocks. A
 * Mutex guards the null check, so concurrent first callers build a single driver and database;
 * queries() always runs initDatabase() first.
 */
package com.lannotix.sso.client.cache

import comairasiassoclientcache.SsoClientDatabaseQueries
import io.quateza.kmp.core.SqlDriverFactory
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SharedDatabase(databaseDriverFactory: SqlDriverFactory) {
    private val driverFactory: SqlDriverFactory = databaseDriverFactory

    private val mutex = Mutex()
    var database: AppDatabase? = null

    suspend fun initDatabase() {
        mutex.withLock {
            if (database == null) {
                // The driver is created only inside the lock, so a second caller finds database
                // already set and creates nothing.
                database = Dao.getDatabase(driverFactory.createDriver())
            }
        }
    }

    suspend fun <R> queries(block: suspend (SsoClientDatabaseQueries) -> R): R {
        initDatabase()
        // The non-null assertion rests on initDatabase() having just run.
        return database!!.ssoClientDatabaseQueries.run {
            block(this)
        }
    }
}
