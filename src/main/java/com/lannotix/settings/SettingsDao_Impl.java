/*
 * Room data-access implementation for the settings_new table, whose rows hold a key, a value and
 * an optional localValue. Reads come in two forms. LiveData queries re-run whenever the
 * invalidation tracker reports a write to settings_new, and suspend queries run once through
 * CoroutinesRoom. All reads share readSettings or count. Each write acquires one of the shared
 * statements built in the constructor, runs it inside a transaction and releases it again, so the
 * compiled statement can be reused.
 */
package com.lannotix.settings;

import androidx.annotation.NonNull;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannotix.settings.model.Setting;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SettingsDao_Impl implements SettingsDao {

  /**
   * Builds the statement holders once per DAO; each one compiles its SQL lazily and hands the same
   * statement out between acquire and release.
   */
  public SettingsDao_Impl(@NonNull final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfSetting = new SettingsDao_Impl$1(database);
    new SettingsDao_Impl$2(database);
    this.__preparedStmtOfRemoveAllLocalValue = new SettingsDao_Impl$3(database);
    this.__preparedStmtOfUpdateLocalValue = new SettingsDao_Impl$4(database);
    this.__preparedStmtOfDeleteAll = new SettingsDao_Impl$5(database);
  }

  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a setting whose key already exists replaces that row
   * instead of failing.
   */
  private final SettingsDao_Impl$1 __insertionAdapterOfSetting;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllLocalValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalValue;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  @Override
  public LiveData<List<Setting>> getLiveData() {
    // The table list makes any committed write to settings_new re-run the query for active
    // observers; false marks the read as not needing a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"settings_new"}, false,
        () -> readSettings("SELECT * FROM settings_new", null));
  }

  @Override
  public LiveData<Integer> getLocalSettingCount() {
    // Counts only rows with a local override, so it drops to 0 after removeAllLocalValue.
    return __db.getInvalidationTracker().createLiveData(new String[] {"settings_new"}, false,
        () -> count("SELECT COUNT(*) FROM settings_new WHERE localValue IS NOT NULL"));
  }

  @Override
  public Object getData(final Continuation<? super List<Setting>> $completion) {
    // false runs the read outside a transaction; the cancellation signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(),
        () -> readSettings("SELECT * FROM settings_new", null), $completion);
  }

  @Override
  public Object getSettingCount(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(),
        () -> count("SELECT COUNT(*) FROM settings_new"), $completion);
  }

  @Override
  public Object getFilteredList(final String key, final Continuation<? super List<Setting>> $completion) {
    // The key is bound as a parameter and wrapped in %, so "net" matches "network_mode"; any % or
    // _ inside the key still acts as a LIKE wildcard.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(),
        () -> readSettings("SELECT * FROM settings_new WHERE `key` LIKE '%' || ? || '%'", key), $completion);
  }

  @Override
  public Object clearThenInsert(final List<Setting> list, final Continuation<? super Unit> $completion) {
    // Delete and insert share one transaction. Observers never see the empty table in between, and
    // if the insert throws, ending the transaction without marking it successful rolls the delete
    // back as well.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          _stmt.executeUpdateDelete();
        } finally {
          // Releasing in finally returns the shared statement even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        __insertionAdapterOfSetting.insert(list);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object updateLocalValue(final String key, final String localValue, final Continuation<? super Unit> $completion) {
    // Bind indexes follow the SQL in SettingsDao_Impl$4: 1 is the new localValue and 2 is the key.
    // A null localValue clears the override, and a key with no row updates nothing and raises no
    // error.
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalValue.acquire();
      bindOrNull(_stmt, 1, localValue);
      bindOrNull(_stmt, 2, key);
      return update(__preparedStmtOfUpdateLocalValue, _stmt);
    }, $completion);
  }

  @Override
  public Object removeAllLocalValue(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true,
        () -> update(__preparedStmtOfRemoveAllLocalValue, __preparedStmtOfRemoveAllLocalValue.acquire()), $completion);
  }

  /**
   * Runs one prepared update in its own transaction, then releases the statement after the
   * transaction ends, whether or not it succeeded.
   */
  private Unit update(final SharedSQLiteStatement statement, final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  private static void bindOrNull(final SupportSQLiteStatement _stmt, final int index, final String value) {
    if (value == null) {
      _stmt.bindNull(index);
    } else {
      _stmt.bindString(index, value);
    }
  }

  private List<Setting> readSettings(final String sql, final String argument) {
    // A null argument acquires a query with zero bind slots, so callers pass null only for SQL
    // without placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, argument == null ? 0 : 1);
    if (argument != null) {
      _statement.bindString(1, argument);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so column order in the table does not matter; a missing column
      // throws IllegalArgumentException.
      final int _key = _cursor.getColumnIndexOrThrow("key");
      final int _value = _cursor.getColumnIndexOrThrow("value");
      final int _localValue = _cursor.getColumnIndexOrThrow("localValue");
      final List<Setting> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // value and localValue map SQL NULL to null explicitly; key is read directly.
        _result.add(new Setting(_cursor.getString(_key), _cursor.isNull(_value) ? null : _cursor.getString(_value),
            _cursor.isNull(_localValue) ? null : _cursor.getString(_localValue)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private int count(final String sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor yields 0 rather than an error.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a String.
    return Collections.emptyList();
  }

}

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

class SettingsDao_Impl$2 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "UPDATE settings_new SET value=? Where `key` = ?";
    }

    public SettingsDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

class SettingsDao_Impl$3 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        // Clears localValue on every row and leaves key and value unchanged.
        return "UPDATE settings_new SET localValue=NULL";
    }

    public SettingsDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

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

class SettingsDao_Impl$5 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        // Removes every row; clearThenInsert uses it only inside its transaction.
        return "DELETE FROM settings_new";
    }

    public SettingsDao_Impl$5(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
