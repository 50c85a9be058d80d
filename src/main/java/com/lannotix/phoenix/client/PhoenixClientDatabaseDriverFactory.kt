/*
 * Feeds the base SqlDriverFactory the client database schema and a default file name, and exposes
 * that schema in synchronous form.
 */
package com.lannotix.phoenix.client

import android.content.Context
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.phoenix.client.cache.PhoenixClientDatabase
import io.quateza.kmp.core.SqlDriverFactory

/**
 * A null databaseName falls back to phoenix-client.db, the same name default() uses.
 */
open class PhoenixClientDatabaseDriverFactory(context: Context?, databaseName: String? = null) :
    SqlDriverFactory(context, databaseName ?: "phoenix-client.db", PhoenixClientDatabase.Schema) {

    companion object {
        fun default(databaseName: String = "phoenix-client.db"): SqlDriverFactory =
            PhoenixClientDatabaseDriverFactory(null, databaseName)
    }

    /**
     * synchronous() adapts the generated schema so it yields QueryResult.Value results.
     */
    override fun getSchema(): SqlSchema<QueryResult.Value<Unit>>? =
        PhoenixClientDatabase.Schema.synchronous()
}
