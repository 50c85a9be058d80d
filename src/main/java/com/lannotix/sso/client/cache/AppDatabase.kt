/*
 * Declares the SQLDelight database entry point: a suspending transacter that exposes the generated
 * queries object. Its companion gets the async schema and builds instances from a driver and a
 * UserT adapter through generated extension functions.
 */
package com.lannotix.sso.client.cache

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.sso.client.cache.ssoclient.newInstance
import com.lannotix.sso.client.cache.ssoclient.schema
import comairasiassoclientcache.SsoClientDatabaseQueries
import comairasiassoclientcache.UserT

interface AppDatabase : SuspendingTransacter {
    val ssoClientDatabaseQueries: SsoClientDatabaseQueries

    companion object {
        /**
         * The schema is asynchronous (QueryResult.AsyncValue), so creating or migrating tables
         * must be awaited by the caller.
         */
        val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = AppDatabase::class.schema

        /**
         * Operator invoke lets callers write AppDatabase(driver, adapter) as if it were a
         * constructor.
         */
        operator fun invoke(driver: SqlDriver, UserTAdapter: UserT.Adapter): AppDatabase =
            AppDatabase::class.newInstance(driver, UserTAdapter)
    }
}
