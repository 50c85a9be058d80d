/*
 * Declares the client database type and exposes its schema through a companion property that
 * forwards to the generated implementation.
 */
package com.lannotix.cnh.client.cache

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.cnh.client.cache.cnhclient.getSchema

interface CnhClientDatabase : SuspendingTransacter {
    companion object {
        /**
         * The getter returns the schema object from the implementation package on each access.
         */
        val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = CnhClientDatabase::class.getSchema()
    }
}
