/*
 * Room migration 3 to 4 creates the settings table keyed by an integer id. Without IF NOT EXISTS,
 * it throws if the table already exists.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE `settings` (`id` INTEGER NOT NULL, `settings` TEXT, `meta` TEXT," +
                    "PRIMARY KEY(`id`))"
        )
    }
}
