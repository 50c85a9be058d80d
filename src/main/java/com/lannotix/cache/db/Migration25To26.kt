package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds a nullable paymentStatus column to orderbookings; existing rows read NULL.
 */
class Migration25To26 : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `orderbookings` ADD COLUMN `paymentStatus` TEXT")
    }
}
