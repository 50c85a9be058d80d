/*
 * Room migration 9 to 10 creates the account table, with one row per ssoId and each field stored
 * as a NOT NULL text column.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column is NOT NULL with no default, so each insert must supply all eight text
        // values as well as ssoId.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `account` (`ssoId` TEXT NOT NULL, `info` TEXT NOT NULL, `solleBex` TEXT NOT NULL, " +
                    "`familyFriends` TEXT NOT NULL, `addresses` TEXT NOT NULL, `bigPays` TEXT NOT NULL, " +
                    "`boardingPasses` TEXT NOT NULL, `contactInformation` TEXT NOT NULL, `credits` TEXT NOT NULL," +
                    "PRIMARY KEY(`ssoId`))"
        )
    }
}
