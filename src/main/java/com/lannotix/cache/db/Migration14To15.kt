/*
 * Creates orderbookings, keyed by bookingId and type together, so one booking id can appear once
 * per type.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `orderbookings`(`customer` TEXT , `data` TEXT , `refId` TEXT, `type` TEXT NOT NULL, `status` TEXT, `bookingId` TEXT NOT NULL, PRIMARY KEY(`bookingId`,`type`))")
    }
}
