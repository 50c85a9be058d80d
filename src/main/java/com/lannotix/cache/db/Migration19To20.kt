package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds a nullable biography column to menu_profile; existing rows read NULL.
 */
class Migration19To20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `menu_profile` ADD COLUMN `biography` TEXT")
    }
}
