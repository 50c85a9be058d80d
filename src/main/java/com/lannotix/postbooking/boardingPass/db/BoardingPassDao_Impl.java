/*
 * Stores and reads boarding-pass records in the SQLite table boarding_pass_information through
 * Room. Each row holds a Pnr's pnr string, its segment list turned into a String by
 * BoardingPassConverter, and a lastUpdate long. Inserts and the list delete run as suspending
 * calls inside an explicit transaction via CoroutinesRoom, and clearData runs blocking on the
 * caller's thread. Reads either suspend once or return LiveData that re-queries whenever the table
 * is written. Every read rebuilds Pnr objects from cursor rows through the same converter instance
 * used on insert.
 */
package com.lannotix.postbooking.boardingPass.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardingPassDao_Impl implements BoardingPassDao {
  // Database that every statement and transaction here runs against; the insertion adapter and the
  // shared delete statement are built on it in the constructor.
  public final RoomDatabase __db;

  // Compiled insert for Pnr rows; INSERT OR REPLACE means a row that collides on a unique or
  // primary key is deleted and replaced instead of raising a constraint error.
  public final EntityInsertionAdapter<Pnr> __insertionAdapterOfPnr;

  // Turns the List<Segment> into the segments column text on insert and back into a list on every
  // read; one instance serves all methods.
  public final BoardingPassConverter __boardingPassConverter = new BoardingPassConverter();

  // Pooled DELETE-all statement, acquired and released around each clearData call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  public BoardingPassDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPnr = new EntityInsertionAdapter<Pnr>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `boarding_pass_information` (`pnr`,`segments`,`lastUpdate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Pnr value) {
        // Binding follows the column order in the query, 1 pnr, 2 serialized segments, 3
        // lastUpdate, and a null value binds SQL NULL rather than going to bindString.
        if (value.getPnr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPnr());
        }
        final String _tmp = __boardingPassConverter.toString(value.getSegments());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getLastUpdate());
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new DeleteAllBoardingPassStatement(__db);
  }

  @Override
  public Object insertData(final List<Pnr> pnr, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a transaction context, and the explicit
    // begin/setSuccessful/end makes the whole list land atomically: if insert throws part-way,
    // endTransaction runs without setTransactionSuccessful and the rows already written are rolled
    // back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPnr.insert(pnr);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertData(final Pnr pnr, final Continuation<? super Unit> continuation) {
    // Same transactional path as the list overload, for a single row.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPnr.insert(pnr);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void clearData() {
    // Blocking delete of every row; Room throws here if the call is made while a suspending
    // transaction is open, because this method begins its own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The statement comes from a shared pool; the outer finally returns it even when the delete or
    // the transaction fails, so later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Object deleteDataByPnr(final List<String> pnr, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built per call because the placeholder count follows the list size: for three
        // pnrs it becomes DELETE FROM boarding_pass_information WHERE pnr IN (?,?,?), and the
        // items bind to indexes 1 to 3 in list order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM boarding_pass_information WHERE pnr IN (");
        final int _inputSize = pnr.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh rather than pooled, so it must be closed; the nested finally closes it
        // after endTransaction even if ending the transaction throws.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : pnr) {
          // A null element binds SQL NULL, which never compares equal inside IN, so it removes no
          // row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          try {
            __db.endTransaction();
          } finally {
            _stmt.close();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllData(final Continuation<? super List<Pnr>> continuation) {
    final String _sql = "SELECT * FROM boarding_pass_information";
    // The query is acquired outside the callable and released in its finally, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this as a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pnr>>() {
      @Override
      @NonNull
      public List<Pnr> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the row loop; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<Pnr> _result = new ArrayList<Pnr>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Pnr _item;
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final List<Segment> _tmpSegments;
            final String _tmp;
            // A NULL segments value reaches the converter as null, so whatever fromString returns
            // for null becomes that Pnr's segment list.
            if (_cursor.isNull(_cursorIndexOfSegments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSegments);
            }
            _tmpSegments = __boardingPassConverter.fromString(_tmp);
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            _item = new Pnr(_tmpPnr,_tmpSegments,_tmpLastUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Pnr>> getAllDataAsync() {
    final String _sql = "SELECT * FROM boarding_pass_information";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever a write invalidates boarding_pass_information and emits
    // the fresh list to active observers; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"boarding_pass_information"}, false, new Callable<List<Pnr>>() {
      @Override
      public List<Pnr> call() throws Exception {
        // Each run opens and closes its own cursor but reuses the same pooled query, so the query
        // cannot be released in this finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final List<Pnr> _result = new ArrayList<Pnr>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Pnr _item;
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final List<Segment> _tmpSegments;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSegments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSegments);
            }
            _tmpSegments = __boardingPassConverter.fromString(_tmp);
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            _item = new Pnr(_tmpPnr,_tmpSegments,_tmpLastUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query must outlive every re-run, so it is returned to the pool only when the callable
      // object is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getPnr(final String pnr, final Continuation<? super List<Pnr>> continuation) {
    // COLLATE NOCASE ignores ASCII letter case, so abc123 also finds a row stored as ABC123, and
    // more than one row can come back in the list.
    final String _sql = "SELECT * FROM boarding_pass_information WHERE pnr = ? COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pnr binds NULL, and pnr = NULL is never true, so the result is an empty list.
    if (pnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pnr);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pnr>>() {
      @Override
      @NonNull
      public List<Pnr> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final List<Pnr> _result = new ArrayList<Pnr>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Pnr _item;
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final List<Segment> _tmpSegments;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSegments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSegments);
            }
            _tmpSegments = __boardingPassConverter.fromString(_tmp);
            final long _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            _item = new Pnr(_tmpPnr,_tmpSegments,_tmpLastUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Nothing has to be supplied from outside, because BoardingPassConverter is constructed directly
  // in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
