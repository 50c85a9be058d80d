package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Resets bigPays to an empty list in every account row.
 */
class Migration26To27 : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // emptyList().toString() yields "[]", so the SQL sets `bigPays` = '[]'; there is no WHERE
        // clause.
        database.execSQL("UPDATE `account` SET `bigPays` = '" + emptyList<Any>() + "' ")
    }
}
