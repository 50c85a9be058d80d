/*
 * Stores and reads cached home-page JSON responses in the `home_page_cache` table, keyed by `url`,
 * through Room. The constructor builds an insertion adapter and a delete statement, both tied to
 * `__db`, and every call reuses them. Each method wraps its work in a `Callable` and hands it to
 * `CoroutinesRoom.execute` together with the caller's `Continuation`, so callers suspend until it
 * finishes. Insert and delete open their own transaction inside the callable. The read binds its
 * query up front and attaches a cancellation signal.
 */
package com.lannotix.homepage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.homepage.model.HomePageCacheEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CachedHomePageDao_Impl implements CachedHomePageDao {
  /**
   * Database that every statement here is compiled against and on which both write methods open
   * their transactions.
   */
  public final RoomDatabase __db;

  /**
   * Binds `url`, `jsonResponse` and `timestamp` to placeholders 1 to 3, in the column order of the
   * INSERT below.
   */
  public final EntityInsertionAdapter<HomePageCacheEntry> __insertionAdapterOfHomePageCacheEntry;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedHomePage;

  public CachedHomePageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePageCacheEntry = new EntityInsertionAdapter<HomePageCacheEntry>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, HomePageCacheEntry entity) {
          // A null field is bound as SQL NULL rather than being passed to `bindString`.
          if (entity.getUrl() == null) {
              statement.bindNull(1);
          } else {
              statement.bindString(1, entity.getUrl());
          }
          if (entity.getJsonResponse() == null) {
              statement.bindNull(2);
          } else {
              statement.bindString(2, entity.getJsonResponse());
          }
          // The timestamp is a primitive long, so it needs no null branch.
          statement.bindLong(3, entity.getTimestamp());
      }

      @Override
      @NonNull
      public String createQuery() {
          // OR REPLACE means a row that clashes with an existing one on a unique or primary key
          // replaces it instead of failing the insert.
          return "INSERT OR REPLACE INTO `home_page_cache` (`url`,`jsonResponse`,`timestamp`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteCachedHomePage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
          // Its single placeholder is bound with the url on each `deleteCachedHomePage` call.
          return "DELETE FROM home_page_cache WHERE url = ?";
      }
    };
    // The statement that clears the whole cache is created but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
          return "DELETE FROM home_page_cache";
      }
    };
  }

  @Override
  public Object insertCachedHomePage(final HomePageCacheEntry entry,
      final Continuation<? super Unit> $completion) {
    // Passing `true` runs the callable as a transactional write; the callable also opens the
    // transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomePageCacheEntry.insert(entry);
          // The transaction is marked successful only after the insert returns. If the insert
          // throws, `endTransaction` in the finally block rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCachedHomePage(final String url,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and released in the outer finally, so
        // the next delete can reuse it even when this one throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedHomePage.acquire();
        int _argIndex = 1;
        // In SQL, `url = NULL` never matches, so a null url deletes nothing.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so deleting a url that was never cached is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCachedHomePage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCachedHomePage(final String url,
      final Continuation<? super HomePageCacheEntry> $completion) {
    // LIMIT 1, together with `moveToFirst`, yields at most one entry even if several rows share
    // the url.
    final String _sql = "SELECT * FROM home_page_cache WHERE url = ? LIMIT 1";
    // Taken from Room's query pool with one argument slot. It is returned in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HomePageCacheEntry>() {
      @Override
      public HomePageCacheEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of `SELECT *` does not matter; a
          // missing column throws.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfJsonResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonResponse");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final HomePageCacheEntry _result;
          // An empty cursor, such as for a url never cached, makes the method resume with null.
          if (_cursor.moveToFirst()) {
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpJsonResponse;
            if (_cursor.isNull(_cursorIndexOfJsonResponse)) {
              _tmpJsonResponse = null;
            } else {
              _tmpJsonResponse = _cursor.getString(_cursorIndexOfJsonResponse);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new HomePageCacheEntry(_tmpUrl,_tmpJsonResponse,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed because every column maps to a String or a long.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
