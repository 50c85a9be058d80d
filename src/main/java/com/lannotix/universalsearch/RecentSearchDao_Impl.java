/*
 * Stores the strings a user searched for and gives back the newest seven. Each write method hands
 * one of four prepared statements to update, which binds the optional search text, runs the
 * statement in a transaction and returns it for reuse. The two reads build a fresh RoomSQLiteQuery
 * instead. All statements compile against the one RoomDatabase passed to the constructor, so every
 * call goes through that database.
 */
package com.lannotix.universalsearch;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.universalsearch.data.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the recent_search table that AirAsiaDatabase_Impl creates. Every suspending method
 * runs through CoroutinesRoom.execute; getData is observed through the invalidation tracker.
 */
@SuppressWarnings("unchecked")
public final class RecentSearchDao_Impl extends RecentSearchDao {
  /**
   * All queries, transactions and the invalidation tracker used below belong to this database.
   */
  public final RoomDatabase __db;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement for reuse, so every acquire in update
   * must be paired with a release.
   */
  public final SharedSQLiteStatement __insertData;

  public final SharedSQLiteStatement __delete;

  public final SharedSQLiteStatement __deleteExtra;

  public final SharedSQLiteStatement __clearData;

  public RecentSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The timestamp column takes its CURRENT_TIMESTAMP default.
    this.__insertData = statement("INSERT OR REPLACE INTO `recent_search` (`search`) VALUES (?)");
    this.__delete = statement("delete from recent_search where search=?");
    // Removes every row whose search matches one of the seven rows with the oldest timestamps
    // (offset 0, count 7). With 10 rows, 7 go and the 3 newest remain. With fewer than seven rows,
    // all of them go.
    this.__deleteExtra = statement("delete from recent_search where search in( select search from recent_search order by timestamp asc limit 0,7)");
    this.__clearData = statement("delete from recent_search");
  }

  /**
   * Wraps one fixed SQL string, so each statement above is compiled once and then reused.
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

  /** Runs [statement] in a transaction, with [search] bound as parameter 1 when not null. */
  private Object update(final SharedSQLiteStatement statement, final String search,
      final Continuation<? super Unit> $completion) {
    // With true, CoroutinesRoom runs the callable on the database's transaction dispatcher. The
    // Object result follows the Kotlin suspend convention of either the value or a suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        // deleteExtra and clearData pass null because their SQL has no placeholder, so no binding
        // is done for them.
        if (search != null) {
          _stmt.bindString(1, search);
        }
        try {
          __db.beginTransaction();
          try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release runs even on failure, so the shared statement is free for the next call.
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<RecentSearch>> getData() {
    // This query is acquired once per LiveData with no arguments. It is released only in finalize
    // because the callable reruns on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from recent_search order by timestamp desc limit 0,7", 0);
    // With false, the query is not wrapped in a transaction. Any write to recent_search marks the
    // table invalid and reruns call, so observers get at most seven rows, newest first.
    return __db.getInvalidationTracker().createLiveData(new String[] {"recent_search"}, false, new Callable<List<RecentSearch>>() {
      @Override
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, and getColumnIndexOrThrow throws if a column
          // is missing from the result.
          final int _search = _cursor.getColumnIndexOrThrow("search");
          final int _timestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final List<RecentSearch> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new RecentSearch(_cursor.getString(_search), _cursor.getString(_timestamp)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertData(final String search, final Continuation<? super Unit> $completion) {
    return update(__insertData, search, $completion);
  }

  @Override
  public Object getEntriesCount(final Continuation<? super Integer> $completion) {
    // Unlike the getData query, this one runs only once, so it is released right after its cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from recent_search", 0);
    // The cancellation signal lets a cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // count(*) always yields one row, so an empty table returns 0. Null comes back only if
          // no row or a null value is read.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String search, final Continuation<? super Unit> $completion) {
    return update(__delete, search, $completion);
  }

  @Override
  public Object deleteExtra(final Continuation<? super Unit> $completion) {
    return update(__deleteExtra, null, $completion);
  }

  @Override
  public Object clearData(final Continuation<? super Unit> $completion) {
    return update(__clearData, null, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Room asks for type converters here; none are needed, since both columns are read as strings.
    return Collections.emptyList();
  }
}
