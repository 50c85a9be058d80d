package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates menu_profile keyed by bigPoint and a menu table whose menuResponse text is required.
 */
class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // bigPoint is both a required integer and the key, so two profiles with equal bigPoint
        // cannot coexist.
        database.execSQL("CREATE TABLE `menu_profile` ( `firstName` TEXT, `lastName` TEXT,`nickname` TEXT, `bigPoint` INTEGER NOT NULL,`avatar` TEXT,PRIMARY KEY(`bigPoint`))")
        database.execSQL("CREATE TABLE `menu` (`id` INTEGER NOT NULL, `menuResponse` TEXT NOT NULL,PRIMARY KEY(`id`))")
    }
}
