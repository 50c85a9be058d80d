package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds recentStickers to account as a required column.
 */
class Migration24To25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a default to add a NOT NULL column, so existing rows get '[]'.
        database.execSQL("Alter Table `account` ADD COLUMN `recentStickers` TEXT NOT NULL DEFAULT '[]'")
    }
}
