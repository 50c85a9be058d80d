/*
 * Supplies an asynchronous SQLDelight schema at version 1.
 */
package com.lannotix.phoenix.client.cache.phoenixclient

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

class PhoenixClientDatabaseImpl {

    // Schema without tables: creating and migrating do nothing.
    object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {

        /**
         * SQLDelight drivers compare this against the stored version to choose between create and
         * migrate.
         */
        override val version: Long
            get() = 1

        /**
         * The block is empty, so awaiting the result only completes with Unit.
         */
        override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {  }

        /**
         * The version range and the AfterVersion callbacks are ignored.
         */
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {  }
    }
}
