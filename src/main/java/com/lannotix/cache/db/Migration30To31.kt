package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds one nullable column to font_size_dao and two to chat_wallpaper_dao; existing rows read NULL
 * in all three.
 */
class Migration30To31 : Migration(30, 31) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter Table `font_size_dao` ADD COLUMN `avatarSize` INTEGER")
        database.execSQL("Alter Table `chat_wallpaper_dao` ADD COLUMN `bubbleColor` TEXT")
        database.execSQL("Alter Table `chat_wallpaper_dao` ADD COLUMN `backgroundColor` TEXT")
    }
}
