/*
 * Supplies the internal database implementation and its schema. A class extension links them to
 * the public interface, so callers reach the schema through PaymentClientDatabase.Schema without
 * seeing the internal class.
 */
package com.lannotix.payment.client.cache.paymentclient

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.payment.client.cache.PaymentClientDatabase
import kotlin.reflect.KClass

val KClass<PaymentClientDatabase>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
    get() = PaymentClientDatabaseImpl.Schema

/**
 * Hands the driver to SuspendingTransacterImpl for transaction handling and adds no queries of its
 * own.
 */
internal class PaymentClientDatabaseImpl(
    driver: SqlDriver,
) : SuspendingTransacterImpl(driver), PaymentClientDatabase {

    // The schema defines no tables, so creating and migrating do nothing.
    object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
        /**
         * Fixed at 1 and not derived from the driver.
         */
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
        }

        /**
         * The old and new versions and the callbacks are accepted but not read by the empty block.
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
