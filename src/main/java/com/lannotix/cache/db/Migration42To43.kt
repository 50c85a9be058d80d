/*
 * Room migration 42 to 43 replaces the homepage table with home_page_cache. It discards the old
 * cached data rather than copying it.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration42To43 : Migration(42, 43) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS homepage")
        // Entries are keyed by url, so each url holds at most one cached response, stored with its
        // timestamp.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `home_page_cache` (" +
                    "`url` TEXT NOT NULL, " +
                    "`jsonResponse` TEXT NOT NULL, " +
                    "`timestamp` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`url`))"
        )
    }
}
