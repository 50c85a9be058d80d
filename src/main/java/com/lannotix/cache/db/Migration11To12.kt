/*
 * Creates snapbookings with the same columns and bookingId key as the flightotabookings table from
 * the previous step.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `snapbookings`(`customer` TEXT , `data` TEXT , `refId` TEXT, `type` TEXT , `status` TEXT, `bookingId` TEXT NOT NULL, PRIMARY KEY(`bookingId`))")
    }
}
