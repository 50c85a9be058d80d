package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds three nullable columns to orderbookings: bookingPath, provider_agent and provider_name.
 */
class Migration27To28 : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `orderbookings` ADD COLUMN `bookingPath` TEXT")
        database.execSQL("Alter Table `orderbookings` ADD COLUMN `provider_agent` TEXT")
        database.execSQL("Alter Table `orderbookings` ADD COLUMN `provider_name` TEXT")
    }
}
