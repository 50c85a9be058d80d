package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the walletContacts and recentWalletContacts tables, each with its own auto-increment row
 * id.
 */
class Migration16To17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // type is the only required data column; the recent table has no type column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `walletContacts` (`walletContactsTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phone` TEXT, `isP2P` INTEGER, `type` INTEGER NOT NULL, `receiverWalletId` TEXT, `walletName` TEXT)")
        // SQLite fills a missing timestamp with the current UTC time as text in the form
        // YYYY-MM-DD HH:MM:SS.
        database.execSQL("CREATE TABLE IF NOT EXISTS `recentWalletContacts` (`walletRecentContactsTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phone` TEXT, `isP2P` INTEGER, `receiverWalletId` TEXT, `walletName` TEXT, `timestamp` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
    }
}
