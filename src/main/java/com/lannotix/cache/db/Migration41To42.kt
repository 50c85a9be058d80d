/*
 * Room migration 41 to 42 adds rewardsGoalPoints to account and fills existing rows with the text
 * '{}', since the column is NOT NULL.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration41To42 : Migration(41, 42) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `account` ADD COLUMN `rewardsGoalPoints` TEXT NOT NULL DEFAULT '{}'")
    }
}
