/*
 * Declares the suspending database type and exposes its async schema through the companion, which
 * forwards to the KClass extension in the chatclient package.
 */
package com.lannotix.chat.client.cache

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.chat.client.cache.chatclient.schema
import kotlin.Unit

interface ChatClientDatabase : SuspendingTransacter {

    companion object {
        /**
         * Each read of this getter goes through the extension property, so it always returns the
         * single Schema object and never builds a new schema.
         */
        val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = ChatClientDatabase::class.schema
    }
}
