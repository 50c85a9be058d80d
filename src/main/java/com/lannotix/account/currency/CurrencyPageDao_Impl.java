/*
 * Stores and observes currency records in the SQLite table `currency`, whose two map-valued
 * columns pass through CurrencyTypeConverter on every write and read. The suspend writers
 * insertCurrencyPage, clearCurrencyPage and clearThenInsert each run inside a transaction.
 * getCurrencyPageFlow re-queries whenever the table changes and emits the first row or null, while
 * getEntriesCount is a blocking count.
 */
package com.lannotix.account.currency;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyPageDao_Impl implements CurrencyPageDao {
  public final RoomDatabase __db;

  // Pairs an INSERT with an UPDATE keyed on id: upsert tries the insert first and falls back to
  // the update when the key already exists, so writing the same non-zero id twice leaves one row.
  public final EntityUpsertionAdapter<CurrencyResponseModel> __upsertionAdapterOfCurrencyResponseModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns each Map<String, String> field into the String stored in its column and back; it is
  // created here rather than passed in through the database builder.
  public final CurrencyTypeConverter __currencyTypeConverter = new CurrencyTypeConverter();

  public CurrencyPageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfCurrencyResponseModel = new EntityUpsertionAdapter<CurrencyResponseModel>(new EntityInsertionAdapter<CurrencyResponseModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif binds an id of 0 as NULL, leaving the key for the database to assign; any other
        // id, for example 7, is inserted as given.
        return "INSERT INTO `currency` (`id`,`currency`,`default`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CurrencyResponseModel entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __currencyTypeConverter.fromMap(entity.getCurrency());
        // A null converter result is bound as SQL NULL because bindString does not accept null;
        // the same check guards the `default` column below.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __currencyTypeConverter.fromMap(entity.getDefault());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<CurrencyResponseModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The entity's id fills both the SET list and the WHERE clause (parameters 1 and 4), so
        // the update rewrites the matching row without moving its key.
        return "UPDATE `currency` SET `id` = ?,`currency` = ?,`default` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CurrencyResponseModel entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __currencyTypeConverter.fromMap(entity.getCurrency());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __currencyTypeConverter.fromMap(entity.getDefault());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindLong(4, entity.getId());
      }
    });
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM currency";
        return _query;
      }
    };
  }

  @Override
  public Object insertCurrencyPage(final CurrencyResponseModel entity,
      final Continuation<? super Unit> continuation) {
    // Suspends the caller; the explicit begin, setTransactionSuccessful and end make the upsert
    // commit only if it returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfCurrencyResponseModel.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearCurrencyPage(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared DELETE
        // statement goes back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearThenInsert(final CurrencyResponseModel entity,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default clearThenInsert body inside one withTransaction block, so the
    // DAO calls it makes share a single transaction and roll back together if any of them fails.
    return RoomDatabaseKt.withTransaction(__db, (__cont) ->     CurrencyPageDao.DefaultImpls.clearThenInsert(CurrencyPageDao_Impl.this, entity, __cont), continuation);
  }

  @Override
  public Flow<CurrencyResponseModel> getCurrencyPageFlow() {
    final String _sql = "SELECT * FROM currency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the `currency` table: after each write to it the callable runs again and its result
    // is emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"currency"}, new Callable<CurrencyResponseModel>() {
      @Override
      @NonNull
      public CurrencyResponseModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
          final CurrencyResponseModel _result;
          // Only the first row becomes the result; an empty table yields null, so collectors
          // receive null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Map<String, String> _tmpCurrency;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = __currencyTypeConverter.fromString(_tmp);
            final Map<String, String> _tmpDefault;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDefault)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDefault);
            }
            _tmpDefault = __currencyTypeConverter.fromString(_tmp_1);
            _result = new CurrencyResponseModel(_tmpId, _tmpCurrency, _tmpDefault);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused by every re-run of call, so it is released only when the
      // callable is finalized, not after each read.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getEntriesCount() {
    final String _sql = "SELECT COUNT(*) FROM currency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread, and the assertion throws if that thread is inside
    // a suspending transaction such as the one clearThenInsert opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table (value 0), so the 0 fallback applies only
      // if no row comes back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
