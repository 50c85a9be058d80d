package com.lannotix.settings;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row, but the settings_new table itself is kept.
 */
class SettingsDao_Impl$5 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM settings_new";
    }

    public SettingsDao_Impl$5(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
