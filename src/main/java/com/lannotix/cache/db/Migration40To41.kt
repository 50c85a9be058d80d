/*
 * Room migration 40 to 41 drops the userLocation table and its data. IF EXISTS stops it failing
 * when the table is absent.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration40To41 : Migration(40, 41) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `userLocation`")
    }
}
