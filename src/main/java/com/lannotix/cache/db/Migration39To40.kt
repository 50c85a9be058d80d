/*
 * Room migration 39 to 40 adds a nullable avatar text column to contacts, null for existing rows.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration39To40 : Migration(39, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `contacts` ADD COLUMN `avatar` TEXT")
    }
}
