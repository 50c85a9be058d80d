package com.lannotix.settings.client

import android.content.Context
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.settings.client.cache.SettingsClientDatabase
import io.quateza.kmp.core.SqlDriverFactory

/**
 * Android [SqlDriverFactory] for the SDK. If [databaseName] is null, uses the default
 * name "settings-client.db". Pass a custom name to use a different database file.
 */
open class SettingsClientDatabaseDriverFactory(
    context: Context?,
    databaseName: String? = null
) : SqlDriverFactory(
    context,
    databaseName ?: "settings-client.db",
    SettingsClientDatabase.Schema
) {
    /**
     * Adapts the generated schema to the synchronous QueryResult.Value form this override
     * requires.
     */
    override fun getSchema(): SqlSchema<QueryResult.Value<Unit>>? =
        SettingsClientDatabase.Schema.synchronous()

    companion object {
        // Passes a null context; the default name equals the constructor's fallback, so both open
        // the same file.
        fun default(databaseName: String = "settings-client.db"): SqlDriverFactory =
            SettingsClientDatabaseDriverFactory(null, databaseName)
    }
}
