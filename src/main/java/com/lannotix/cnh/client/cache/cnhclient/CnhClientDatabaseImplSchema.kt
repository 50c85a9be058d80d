/*
 * Reports schema version 1. Both create and migrate return deferred AsyncValue results whose
 * blocks issue no SQL statements, and migrate runs none of the AfterVersion callbacks.
 */
package com.lannotix.cnh.client.cache.cnhclient

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

internal class CnhClientDatabaseImpl {
    object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {

        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.AsyncValue<Unit> {
            return QueryResult.AsyncValue { }
        }
    }
}
