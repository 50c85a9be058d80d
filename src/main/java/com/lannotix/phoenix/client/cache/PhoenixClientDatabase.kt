/*
 * Declares the client database as a suspending transacter and exposes its asynchronous schema
 * through the companion object.
 */
package com.lannotix.phoenix.client.cache

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.phoenix.client.cache.phoenixclient.schema

interface PhoenixClientDatabase : SuspendingTransacter {

    companion object {
        /**
         * Resolves through the KClass extension to PhoenixClientDatabaseImpl.Schema on every read.
         */
        val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = PhoenixClientDatabase::class.schema
    }

}
