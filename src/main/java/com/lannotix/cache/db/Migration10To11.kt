/*
 * Adds a nullable creditBalance column to account and creates the flightotabookings table keyed by
 * bookingId.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `account` ADD COLUMN `creditBalance` TEXT")
        // IF NOT EXISTS keeps the step from failing when the table is already there.
        database.execSQL("CREATE TABLE IF NOT EXISTS `flightotabookings`(`customer` TEXT , `data` TEXT , `refId` TEXT, `type` TEXT , `status` TEXT, `bookingId` TEXT NOT NULL, PRIMARY KEY(`bookingId`))")
    }
}
