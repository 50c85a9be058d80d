/*
 * Opens the database on first use and gives callers its generated queries object. The queries
 * method wraps setup in a mutex, so concurrent first calls create only one driver. The caller's
 * block runs after the lock is released.
 */
package com.lannotix.avalon.client.cache

import com.lannotix.avalon.client.cache.db.AvalonClientDatabase

import io.quateza.kmp.core.SqlDriverFactory

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Internal Database connection class
 */
class SharedDatabase constructor(
    private val databaseDriverFactory: SqlDriverFactory
) {

    private var database: AvalonClientDatabase? = null
    private val mutex = Mutex()


    suspend fun initDatabase() {
        if (database == null)
            database = Dao.getDatabase(
                databaseDriverFactory.createDriver()
            )
    }


    /**
     * function to access the connection to the database
     */
    suspend fun <R> queries(block: suspend AvalonClientDatabaseQueries.() -> R): R {
        mutex.withLock {
            initDatabase()
        }
        // The non-null assertion depends on the locked initDatabase call above having set the
        // field; if creation throws, that exception reaches the caller first.
        return database!!.avalonClientDatabaseQueries.block()
    }
}
