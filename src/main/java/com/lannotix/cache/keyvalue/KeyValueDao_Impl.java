/*
 * Stores, reads and removes single key-value rows, handing each call to Room's coroutine executor
 * so the work runs off the caller's thread and then resumes the continuation. The two writes reuse
 * shared prepared statements built once in the constructor, while each read acquires and releases
 * its own pooled query. One converter instance turns values into text on insert and back from text
 * on read.
 */
package com.lannotix.cache.keyvalue;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `key-value` table that AirAsiaDatabase_Impl creates: one row a key, the value
 * column holding the KeyValue.Value that ValueTypeConverter writes. Every method runs through
 * CoroutinesRoom.execute.
 */
public final class KeyValueDao_Impl implements KeyValueDao {
  private final RoomDatabase __db;

  /**
   * The insert statement, reused across calls. INSERT OR REPLACE makes a row that clashes on a
   * unique column replace the old row instead of making the insert fail.
   */
  private final SharedSQLiteStatement __insert;

  private final SharedSQLiteStatement __delete;

  private final ValueTypeConverter __valueTypeConverter = new ValueTypeConverter();

  public KeyValueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insert = statement("INSERT OR REPLACE INTO `key-value` (`key`,`value`) VALUES (?,?)");
    this.__delete = statement("DELETE FROM `key-value` WHERE `key` = ?");
  }

  /**
   * Wraps fixed SQL in a SharedSQLiteStatement, which hands out a single compiled statement that
   * is reused between each acquire and release.
   */
  private SharedSQLiteStatement statement(final String sql) {
    return new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return sql;
      }
    };
  }

  @Override
  public Object insert(final KeyValue keyValue, final Continuation<? super Unit> $completion) {
    // true runs the call on Room's transaction executor, as suits a write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __insert.acquire();
        _stmt.bindString(1, keyValue.getKey());
        // If the converter returns null, the column is stored as SQL NULL rather than as text.
        final String _value = __valueTypeConverter.toString(keyValue.getValue());
        if (_value == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _value);
        }
        // The outer finally releases the shared statement even when the insert throws, so later
        // calls can acquire it again.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeInsert();
            // This is reached only after the insert succeeds. An exception skips it, and
            // endTransaction then rolls the insert back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __insert.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getValue(final String key, final Continuation<? super KeyValue> $completion) {
    // Taken from Room's query pool with one argument slot. It is released in the Callable's
    // finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `key-value` WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    // false marks this as a plain read. The cancellation signal lets a cancelled coroutine abort
    // the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<KeyValue>() {
      @Override
      public KeyValue call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When no row has the key, the call returns null instead of throwing.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final int _key = _cursor.getColumnIndexOrThrow("key");
          final int _value = _cursor.getColumnIndexOrThrow("value");
          // A NULL value column reaches the converter as null.
          final String _json = _cursor.isNull(_value) ? null : _cursor.getString(_value);
          return new KeyValue(_cursor.getString(_key), __valueTypeConverter.fromString(_json));
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String key, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __delete.acquire();
        _stmt.bindString(1, key);
        try {
          __db.beginTransaction();
          try {
            // The number of rows removed, which is 0 when the key is absent.
            final int _count = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _count;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __delete.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO declares no converters; ValueTypeConverter is instantiated directly above.
    return Collections.emptyList();
  }
}
