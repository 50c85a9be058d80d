/*
 * Room migration 7 to 8 creates saved_credit_card with an autoincrementing integer id. Every card
 * column is nullable text, including pan, maskPan and expiryDate.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE `saved_credit_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardBrand` TEXT, `customerID` TEXT, `embossName` TEXT, `expiryDate` TEXT,`lastUpdateTMS` TEXT,`maskPan` TEXT, " +
                    "`pan` TEXT, " +
                    "`virtualNo` TEXT)"
        )
    }
}
