/*
 * Android provider that ignores the schema and returns the factory's driver; a null factory throws
 * NullPointerException.
 */
package com.lannotix.payment.client

import com.squareup.sqldelight.db.SqlDriver

actual suspend fun provideDbDriver(schema: SqlDriver.Schema, databaseDriverFactory: PaymentClientDatabaseDriverFactory?): SqlDriver {
    return databaseDriverFactory!!.createDriver()
}
