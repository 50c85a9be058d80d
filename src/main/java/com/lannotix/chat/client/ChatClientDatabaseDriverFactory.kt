/*
 * Builds a SQL driver factory for the chat-client database by handing its schema and a database
 * file name to the base factory.
 */
package com.lannotix.chat.client

import android.content.Context

import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema

import com.lannotix.chat.client.cache.ChatClientDatabase

import io.quateza.kmp.core.SqlDriverFactory

/**
 * A null databaseName falls back to "chat-client.db", the same name that default() uses.
 */
open class ChatClientDatabaseDriverFactory(
    context: Context?,
    databaseName: String? = null,
) : SqlDriverFactory(context, databaseName
    ?: "chat-client.db", ChatClientDatabase.Schema) {

    /**
     * The constructor passes the schema as is, while this override wraps it with synchronous() so
     * it is returned in QueryResult.Value form.
     */
    override fun getSchema(): SqlSchema<QueryResult.Value<Unit>>? = ChatClientDatabase.Schema.synchronous()

    companion object {
        fun default(databaseName: String = "chat-client.db"): SqlDriverFactory = ChatClientDatabaseDriverFactory(null, databaseName)
    }
}
