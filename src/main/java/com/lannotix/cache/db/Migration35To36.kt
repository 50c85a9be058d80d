/*
 * Room migration 35 to 36 creates three emoji tables in one migrate call. IF NOT EXISTS lets each
 * statement pass without error when its table is already present.
 */
package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration35To36 : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `emojis_table` (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`iconUrl` TEXT NOT NULL, " +
                    "`version` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )
        // The key is emojiId alone, so an emoji can be stored only once, whatever its
        // emoji_list_id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `emoji_list_table` " +
                    "(" +
                    "`name` TEXT NOT NULL," +
                    "`emojiId` TEXT NOT NULL," +
                    "`tag` TEXT NOT NULL, " +
                    "`iconUrl` TEXT NOT NULL, " +
                    "`emoji_list_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`emojiId`))"
        )
        // Holds only emoji ids. The primary key rejects a duplicate id unless the insert uses a
        // conflict clause.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `recent_emojis` (" +
                    "`emoji_id` TEXT NOT NULL, " +
                    "PRIMARY KEY(`emoji_id`))"
        )
    }
}
