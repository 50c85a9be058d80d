/*
 * Supplies the SQL database driver on Android by delegating to the given factory's createDriver.
 */
package com.lannotix.avalon.client

import com.squareup.sqldelight.db.SqlDriver

actual suspend fun provideDbDriver(
    schema: SqlDriver.Schema,
    databaseDriverFactoryAvalon: AvalonClientDatabaseDriverFactory?
): SqlDriver {
    return databaseDriverFactoryAvalon!!.createDriver()
}
