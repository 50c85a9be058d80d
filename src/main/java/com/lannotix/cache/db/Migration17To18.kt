package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds nullable url and qrCode columns to menu_profile; SQLite ALTER adds one column per
 * statement, hence two calls.
 */
class Migration17To18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `menu_profile` ADD COLUMN `url` TEXT")
        database.execSQL("Alter Table `menu_profile` ADD COLUMN `qrCode` TEXT")
    }
}
