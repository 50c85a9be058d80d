package com.lannotix.settings;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets localValue for one key. Bind order is localValue, then key, and a missing key changes no
 * row.
 */
class SettingsDao_Impl$4 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "UPDATE settings_new SET localValue=? Where `key` = ?";
    }

    public SettingsDao_Impl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
