package com.lannotix.settings;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.settings.model.Setting;

/**
 * Writes a Setting into settings_new. On a constraint conflict the existing row is replaced
 * instead of the insert failing.
 */
class SettingsDao_Impl$1 extends EntityInsertionAdapter<Setting> {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `settings_new` (`key`,`value`,`localValue`) VALUES (?,?,?)";
    }

    public SettingsDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, Setting setting) {
        if (setting.getKey() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, setting.getKey());
        }
        if (setting.getValue() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, setting.getValue());
        }
        if (setting.getLocalValue() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, setting.getLocalValue());
        }
    }
}
