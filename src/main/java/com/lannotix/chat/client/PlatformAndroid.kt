/*
 * Returns the driver built by the given factory; passing a null factory throws.
 */
package com.lannotix.chat.client

import com.squareup.sqldelight.db.SqlDriver

actual suspend fun provideDbDriver(
    schema: SqlDriver.Schema,
    databaseDriverFactory: ChatClientDatabaseDriverFactory?
): SqlDriver {
    return databaseDriverFactory!!.createDriver()
}
