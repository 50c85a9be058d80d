package com.lannotix.settings;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears localValue on every row, with no WHERE clause. key and value are left as they were.
 */
class SettingsDao_Impl$3 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "UPDATE settings_new SET localValue=NULL";
    }

    public SettingsDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
