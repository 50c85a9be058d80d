package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds a nullable isUpcomingOrder flag to orderbookings; existing rows get NULL.
 */
class Migration18To19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `orderbookings` ADD COLUMN `isUpcomingOrder` INTEGER")
    }
}
