/*
 * Room migration 37 to 38 adds memberTier to account and gives existing rows the text '{}' to
 * satisfy NOT NULL.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_37_38 : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `account` ADD COLUMN `memberTier` TEXT NOT NULL DEFAULT '{}'")
    }
}
