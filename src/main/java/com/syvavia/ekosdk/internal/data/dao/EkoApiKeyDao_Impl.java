/*
 * Stores and reads API key records in the api_key table through Room. insert writes a record with
 * INSERT OR REPLACE inside a transaction, and both readers map only the first row of an unordered
 * LIMIT 1 query, so callers only ever see one row. getCurrentApiKeyFlowable re-reads whenever
 * api_key changes, while getCurrentApiKey reads once per subscription.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoApiKey;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EkoApiKeyDao_Impl extends EkoApiKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEkoApiKey;

  public EkoApiKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoApiKey = new EntityInsertionAdapter<EkoApiKey>(__db) {
      @Override
      public String createQuery() {
        // A record that clashes with an existing row on a uniqueness constraint replaces that row;
        // bind fills the three placeholders in this column order.
        return "INSERT OR REPLACE INTO `api_key`(`id`,`apiKey`,`updateAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoApiKey value) {
        // Strings go in as SQL NULL when absent, since bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getApiKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiKey());
        }
        // updateAt is bound as a number with no null check, unlike id and apiKey.
        stmt.bindLong(3, value.getUpdateAt());
      }
    };
  }

  /**
   * The insert commits only if it returns normally; an exception skips setTransactionSuccessful,
   * and endTransaction then rolls the write back.
   */
  @Override
  public void insert(final EkoApiKey apiKey) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoApiKey.insert(apiKey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<EkoApiKey> getCurrentApiKeyFlowable() {
    // With no ORDER BY, if the table holds several rows SQLite decides which one comes back.
    final String _sql = "SELECT * from api_key LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on every write to api_key; an empty table makes call return null instead of a key.
    return RxRoom.createFlowable(__db, new String[]{"api_key"}, new Callable<EkoApiKey>() {
      @Override
      public EkoApiKey call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfApiKey = _cursor.getColumnIndexOrThrow("apiKey");
          final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("updateAt");
          final EkoApiKey _result;
          if(_cursor.moveToFirst()) {
            _result = new EkoApiKey();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpApiKey;
            _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            _result.setApiKey(_tmpApiKey);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _result.setUpdateAt(_tmpUpdateAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is kept for re-runs and goes back to the pool only when the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<EkoApiKey> getCurrentApiKey() {
    final String _sql = "SELECT * from api_key LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when call returns null, so a table with no stored key
    // gives a completion with no value rather than an error.
    return Maybe.fromCallable(new Callable<EkoApiKey>() {
      @Override
      public EkoApiKey call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfApiKey = _cursor.getColumnIndexOrThrow("apiKey");
          final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("updateAt");
          final EkoApiKey _result;
          if(_cursor.moveToFirst()) {
            _result = new EkoApiKey();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpApiKey;
            _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            _result.setApiKey(_tmpApiKey);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _result.setUpdateAt(_tmpUpdateAt);
          } else {
            _result = null;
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
}
