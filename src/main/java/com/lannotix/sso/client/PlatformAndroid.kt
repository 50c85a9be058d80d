/*
 * The Android driver comes from the supplied factory; a null factory throws NullPointerException.
 */
package com.lannotix.sso.client

import com.squareup.sqldelight.db.SqlDriver

internal actual suspend fun provideDbDriver(
    schema: SqlDriver.Schema,
    databaseDriverFactory: SsoClientDatabaseDriverFactory?
): SqlDriver =
    databaseDriverFactory!!.createDriver()
