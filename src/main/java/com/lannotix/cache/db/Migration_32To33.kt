/*
 * Room migration 32 to 33 adds three nullable text columns to chat_themes_dao. It uses one
 * statement per column because SQLite's ALTER TABLE adds only one column per call.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_32To33 : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `chat_themes_dao` ADD COLUMN `bubbleColor` TEXT")
        database.execSQL("Alter Table `chat_themes_dao` ADD COLUMN `backgroundColor` TEXT")
        database.execSQL("Alter Table `chat_themes_dao` ADD COLUMN `admin` TEXT")
    }
}
