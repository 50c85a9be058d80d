package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds three nullable birthday columns to contacts; the two flags are INTEGER, as Room stores
 * Boolean fields.
 */
class Migration23To24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `contacts` ADD COLUMN `dateOfBirth` TEXT")
        database.execSQL("Alter Table `contacts` ADD COLUMN `showBirthDate` INTEGER")
        database.execSQL("Alter Table `contacts` ADD COLUMN `isBirthdayToday` INTEGER")
    }
}
