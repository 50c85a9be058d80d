/*
 * Supplies the SQL driver factory for the payment client cache database, naming the file
 * payment-client.db when no name is given.
 */
package com.lannotix.payment.client

import android.content.Context
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.payment.client.cache.PaymentClientDatabase
import io.quateza.kmp.core.SqlDriverFactory
import kotlin.Unit

open class PaymentClientDatabaseDriverFactory(context: Context?, databaseName: String? = null) :
    SqlDriverFactory(context, databaseName ?: "payment-client.db", PaymentClientDatabase.Schema) {

    /**
     * Wraps the generated schema with synchronous() to return the blocking QueryResult.Value form.
     */
    override fun getSchema(): SqlSchema<QueryResult.Value<Unit>>? {
        return PaymentClientDatabase.Schema.synchronous()
    }

    companion object {
        /**
         * Creates a factory with no Android context.
         */
        fun default(databaseName:String): SqlDriverFactory {
            return PaymentClientDatabaseDriverFactory(null, databaseName)
        }
    }


}
