package com.lannotix.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds account with every column required and ssoId as key; all cached account rows are lost.
 */
class Migration20To21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `account`")
        // creditBalance, added as nullable in step 10To11, is NOT NULL here, which holds only
        // because the drop above leaves the table empty.
        database.execSQL("CREATE TABLE IF NOT EXISTS `account` (`ssoId` TEXT NOT NULL, `info` TEXT NOT NULL, `solleBex` TEXT NOT NULL, `familyFriends` TEXT NOT NULL, `addresses` TEXT NOT NULL, `bigPays` TEXT NOT NULL, `boardingPasses` TEXT NOT NULL, `contactInformation` TEXT NOT NULL, `credits` TEXT NOT NULL, `creditBalance` TEXT NOT NULL, `lifeProfile` TEXT NOT NULL, `menu` TEXT NOT NULL, PRIMARY KEY(`ssoId`))")
    }
}
