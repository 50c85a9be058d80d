package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the four chat appearance tables: themes, wallpapers, font families and font sizes. Each
 * is keyed by a required text id, and every other column, including the isSelected flags, is
 * nullable.
 */
class Migration28To29 : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `chat_themes_dao` (`id` TEXT NOT NULL, `title` TEXT, `iconUrl` TEXT, `landingPageWallpaper` TEXT, `channelWallpaper` TEXT, `type` TEXT, `isSelected` INTEGER,PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `chat_wallpaper_dao` (`id` TEXT NOT NULL,`url` TEXT, `thumbnail` TEXT,`isSelected` INTEGER,PRIMARY KEY(`id`))")
        // font_family_dao also stores an isDownloaded flag and one text column per font weight.
        database.execSQL("CREATE TABLE IF NOT EXISTS `font_family_dao` (`id` TEXT NOT NULL,`name` TEXT, `bold` TEXT, `medium` TEXT, `regular` TEXT, `semiBold` TEXT, `isSelected` INTEGER, `isDownloaded` INTEGER,PRIMARY KEY(`id`))")
        // value is the only numeric setting column among these tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `font_size_dao` (`id` TEXT NOT NULL,`name` TEXT, `value` INTEGER,`isSelected` INTEGER,PRIMARY KEY(`id`))")
    }
}
