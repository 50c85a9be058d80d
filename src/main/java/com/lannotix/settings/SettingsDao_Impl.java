package com.lannotix.settings;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannotix.settings.model.Setting;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SettingsDao_Impl implements SettingsDao {

  /**
   * Each statement helper is constructed against the same database passed in.
   */
  public SettingsDao_Impl(@NonNull final RoomDatabase database) {
    new SettingsDao_Impl$1(database);
    new SettingsDao_Impl$2(database);
    new SettingsDao_Impl$3(database);
    new SettingsDao_Impl$4(database);
    new SettingsDao_Impl$5(database);
  }

  /**
   * No type converters are needed, since all three columns are bound as plain strings or NULL.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}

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
