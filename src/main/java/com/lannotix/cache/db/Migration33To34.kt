/*
 * Room migration 33 to 34 adds a nullable ssoUserId text column to contacts, leaving existing rows
 * null.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration33To34 : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `contacts` ADD COLUMN `ssoUserId` TEXT")
    }
}
