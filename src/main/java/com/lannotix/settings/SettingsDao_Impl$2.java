package com.lannotix.settings;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets value for one key. A key with no row changes nothing and raises no error.
 */
class SettingsDao_Impl$2 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        // Bind order is value first, then key. The backticks quote the column name.
        return "UPDATE settings_new SET value=? Where `key` = ?";
    }

    public SettingsDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
