package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the homepage and hotel tables.
 */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No IF NOT EXISTS here, so the step throws if either table already exists and the upgrade
        // stops.
        database.execSQL("CREATE TABLE `homepage` (`id` INTEGER NOT NULL, `firstFold` TEXT,PRIMARY KEY(`id`))")
        // orderId is the primary key; every other hotel column may be NULL.
        database.execSQL("CREATE TABLE `hotel` ( `name` TEXT, `status` TEXT,`location` TEXT, `orderId` TEXT NOT NULL,`orderNumber` TEXT,`checkInDate` TEXT, `checkoutDate` TEXT, `checkInDisplay` TEXT, `checkOutDisplay` TEXT, PRIMARY KEY(`orderId`))")
    }
}
