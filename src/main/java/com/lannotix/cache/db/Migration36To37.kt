/*
 * Room migration 36 to 37 adds lastUpdate to boarding_pass_information. SQLite needs the DEFAULT 0
 * so existing rows meet the NOT NULL rule.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration36To37 : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `boarding_pass_information` ADD COLUMN `lastUpdate` INTEGER NOT NULL DEFAULT 0")
    }
}
