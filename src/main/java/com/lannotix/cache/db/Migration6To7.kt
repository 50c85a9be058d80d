/*
 * Room migration 6 to 7 creates the flightbookings table keyed by bookingId, so there is one row
 * per booking id. Only bookingId is NOT NULL, and departureDateUnix is an integer kept beside the
 * text departureDate.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // A plain CREATE TABLE throws if flightbookings already exists. Migration8To9 deals with
        // this by dropping the table first.
        database.execSQL(
            "CREATE TABLE `flightbookings` ( `bookingId` TEXT NOT NULL, `lastName` TEXT," +
                    "`departureCity` TEXT, " +
                    "`arrivalCity` TEXT," +
                    "`departureDateUnix` INTEGER," +
                    "`departureDate` TEXT, " +
                    "`bookingStatus` TEXT, " +
                    "`flightNumber` TEXT, " +
                    "`recordLocator` TEXT, " +
                    "`sourceOrganizationCode` TEXT , " +
                    "PRIMARY KEY(`bookingId`))"
        )
    }
}
