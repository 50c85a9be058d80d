/*
 * Supplies the schema for ChatClientDatabase through an extension on its KClass, which the
 * interface's companion reads. The schema reports version 1, and its create and migrate steps run
 * no statements, so applying it leaves the driver's database unchanged.
 */
package com.lannotix.chat.client.cache.chatclient

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.chat.client.cache.ChatClientDatabase
import kotlin.Unit
import kotlin.reflect.KClass

public val KClass<ChatClientDatabase>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
    get() = ChatClientDatabaseImpl.Schema

internal object ChatClientDatabaseImpl {

    object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
        }

        /**
         * Ignores oldVersion, newVersion and callbacks, so no AfterVersion callback is ever
         * invoked.
         */
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
        }
    }

}
