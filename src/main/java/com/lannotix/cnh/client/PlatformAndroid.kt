/*
 * Builds the platform SQL driver by asking the given factory to create one; a null factory throws.
 */
package com.lannotix.cnh.client

import com.squareup.sqldelight.db.SqlDriver

actual suspend fun provideDbDriver(
    schema: SqlDriver.Schema,
    databaseDriverFactory: CnhClientDatabaseDriverFactory?
) : SqlDriver  = databaseDriverFactory!!.createDriver()
