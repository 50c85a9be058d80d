/*
 * Supplies the SQLDelight schema and a database file name to the shared SqlDriverFactory, using
 * sso-client.db when no name is given. getSchema returns the generated schema wrapped for
 * synchronous execution.
 */
package com.lannotix.sso.client

import android.content.Context

import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema

import com.lannotix.sso.client.cache.AppDatabase

import io.quateza.kmp.core.SqlDriverFactory

open class SsoClientDatabaseDriverFactory(
    context: Context?,

    databaseName: String? = null

    ) : SqlDriverFactory(
    context,
    databaseName ?: "sso-client.db",
        AppDatabase.Schema
) {

    override fun getSchema(): SqlSchema<QueryResult.Value<Unit>>? {
        return AppDatabase.Schema.synchronous()
    }


    companion object{
        /**
         * Builds a factory with no context, and a caller may pass another file name.
         */
        fun default(
            databaseName: String = "sso-client.db",
            ): SqlDriverFactory{
            return SsoClientDatabaseDriverFactory(null, databaseName)
        }
    }
}
