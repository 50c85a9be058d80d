/*
 * Configures a SQLDelight driver factory for the avalon client cache, with the database name
 * defaulting to "avalon-client.db".
 */
package com.lannotix.avalon.client

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.avalon.client.cache.db.AvalonClientDatabase
import io.quateza.kmp.core.SqlDriverFactory
import io.quateza.kmp.core.destructiveMigrationSynchronous

open class AvalonClientDatabaseDriverFactory(
    context: Context?, databaseName: String? = null
) :
    SqlDriverFactory(
        context = context,
        databaseName = databaseName ?: "avalon-client.db",
        schema = AvalonClientDatabase.Schema
    ) {
    /**
     * Returns the schema wrapped by destructiveMigrationSynchronous rather than the plain Schema
     * given to the base constructor.
     */
    override fun getSchema(): SqlSchema<QueryResult.Value<Unit>>? {
        return AvalonClientDatabase.Schema.destructiveMigrationSynchronous()
    }

    companion object {
        /**
         * Builds a factory with a null Context, using the same default name as the constructor.
         */
        fun default(databaseName: String = "avalon-client.db"): SqlDriverFactory {
            return AvalonClientDatabaseDriverFactory(context = null, databaseName = databaseName)
        }
    }
}
