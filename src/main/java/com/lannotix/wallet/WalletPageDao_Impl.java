/*
 * Stores and reads a WalletResponse in the Room table wallet through a given RoomDatabase. The
 * writes, insertWalletPage, clearWalletPage and clearThenInsert, each run inside a transaction and
 * complete through the supplied Continuation. The reads, getWalletPageData and getEntriesCount,
 * are blocking queries that must not run inside a suspending transaction. The firstFold value is
 * kept as a String column, converted on the way in and out by the same firstFoldConverter
 * instance.
 */
package com.lannotix.wallet;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.wallet.data.WalletFirstFoldTypeConverter;
import com.lannotix.wallet.data.WalletResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


public final class WalletPageDao_Impl implements WalletPageDao {
  public final WalletFirstFoldTypeConverter firstFoldConverter = new WalletFirstFoldTypeConverter();

  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public final SharedSQLiteStatement clearStatement;

  public WalletPageDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<WalletResponse>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so 0 is never written as an id value. A row whose key
        // conflicts with an existing one is replaced instead of failing.
        return "INSERT OR REPLACE INTO `wallet` (`firstFold`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, WalletResponse value) {
        final String _tmp;
        _tmp = firstFoldConverter.toString(value.getFirstFold());
        // A null result from the converter is bound as SQL NULL, because bindString does not
        // accept null.
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, value.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet";
        return _query;
      }
    };
  }

  @Override
  public Object insertWalletPage(final WalletResponse walletResponse,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room this block runs in a transaction. The returned Object is either the
    // coroutine result or a suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        // Without setTransactionSuccessful before endTransaction the insert is rolled back, and
        // that is what happens when insert throws.
        database.beginTransaction();
        try {
          insertionAdapter.insert(walletResponse);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearWalletPage(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        // The shared DELETE statement is released in the outer finally, so it is returned even
        // when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          clearStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearThenInsert(final WalletResponse walletResponse,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the DAO's default clear-then-insert as one transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> WalletPageDao.DefaultImpls.clearThenInsert(WalletPageDao_Impl.this, walletResponse, __cont), continuation);
  }

  @Override
  public WalletResponse getWalletPageData() throws IOException {
    final String _sql = "SELECT * FROM wallet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking read is called inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the result lacks either column, instead of reading
      // a wrong index.
      final int _cursorIndexOfFirstFold = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFold");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WalletResponse _result;
      // Only the first row is read; an empty table throws an IOException.
      if(_cursor.moveToFirst()) {
        _result = new WalletResponse();
        final String _tmp;
        // A NULL firstFold column passes null to the converter, mirroring how bind stores a null
        // conversion.
        if (_cursor.isNull(_cursorIndexOfFirstFold)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirstFold);
        }
        _result.setFirstFold(firstFoldConverter.fromString(_tmp));
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        throw new IOException("The wallet table is empty, but a non-null WalletResponse was expected.");
      }
      return _result;
    } finally {
      // Runs on every exit, including the IOException for an empty table, so the cursor is closed
      // and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEntriesCount() {
    final String _sql = "SELECT COUNT(*) FROM wallet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, so the count normally comes from
      // getInt(0); the else branch gives 0 if no row comes back.
      if(_cursor.moveToFirst()) {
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

  /**
   * Empty, since the only converter this DAO uses is its own firstFoldConverter field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
