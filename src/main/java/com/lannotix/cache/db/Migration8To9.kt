/*
 * Room migration 8 to 9 rebuilds flightbookings with five extra columns: balanceDue, expiredDate,
 * userEmailMatch, agentCode and journeys.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping the table deletes every stored booking, and nothing is copied over, so the
        // table starts empty after the upgrade.
        database.execSQL("DROP TABLE IF EXISTS flightbookings")
        // IF NOT EXISTS has no effect after the drop above. Without that drop, the old table would
        // stay in place without the new columns.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `flightbookings` (`bookingId` TEXT NOT NULL, `lastName` TEXT, `departureCity` TEXT, " +
                    "`arrivalCity` TEXT, `departureDateUnix` INTEGER, `departureDate` TEXT, `bookingStatus` TEXT, `flightNumber` TEXT, " +
                    "`recordLocator` TEXT, `sourceOrganizationCode` TEXT, `balanceDue` REAL, `expiredDate` TEXT, `userEmailMatch` INTEGER, " +
                    "`agentCode` TEXT, `journeys` TEXT, PRIMARY KEY(`bookingId`))"
        )
    }
}
