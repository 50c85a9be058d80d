package com.lannotix.cnh.client

import android.content.Context
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import io.quateza.kmp.core.SqlDriverFactory

/**
 * A null databaseName falls back to "cnh-client.db"; context may be null, as default() passes.
 */
open class CnhClientDatabaseDriverFactory(
    context: Context?,
    databaseName: String? = null,
) : SqlDriverFactory(context, databaseName ?: "cnh-client.db", Schema) {

    override fun getSchema(): SqlSchema<QueryResult.Value<Unit>>? = Schema

    /** The CNH client's database holds no tables: its Dao keeps nothing. */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> = QueryResult.Unit

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }

    companion object {
        fun default(databaseName: String = "cnh-client.db"): CnhClientDatabaseDriverFactory =
            CnhClientDatabaseDriverFactory(null, databaseName)
    }
}
