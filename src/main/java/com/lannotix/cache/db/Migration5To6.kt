/*
 * Room migration 5 to 6 creates contacts with an autoincrementing integer key, so rows need no
 * natural id. Of the data columns, only type is NOT NULL.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE `contacts` (`contactsTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `id` TEXT, `nickname`" +
                    " TEXT, `name` TEXT, `type` INTEGER NOT NULL)"
        )
    }
}
