/*
 * Declares a database type that runs suspending transactions and reaches its async schema through
 * a class extension from the paymentclient package.
 */
package com.lannotix.payment.client.cache

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.payment.client.cache.paymentclient.schema

interface PaymentClientDatabase : SuspendingTransacter {
    companion object {
        /**
         * The getter goes through the class extension on every access, which returns the internal
         * implementation's Schema object.
         */
        val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = PaymentClientDatabase::class.schema
    }
}
