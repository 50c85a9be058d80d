/*
 * Stores and reads per-channel extra records in the channel_extra table through Room on SQLite.
 * The constructor builds insert, delete and update adapters that bind all five columns of an
 * EkoChannelExtra, plus reusable statements for bulk status, segment and delete writes. Read
 * status and timestamps pass through two type converters both when binding and when reading rows
 * back. Every write runs between beginTransaction and endTransaction, with
 * setTransactionSuccessful reached only if no step threw, so a failure rolls the write back. Reads
 * return one row at once, a Flowable that re-queries when channel_extra changes, or a Single of
 * channel ids that queries on subscription.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelReadStatusTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelExtraDao_Impl extends EkoChannelExtraDao {
  // The one database that every adapter and statement below is bound to, and whose transactions
  // wrap each write.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a record whose channelId already exists replaces that row
  // instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfEkoChannelExtra;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEkoChannelExtra;

  // Uses UPDATE OR ABORT keyed on channelId; a record whose id has no row updates nothing and
  // inserts nothing.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEkoChannelExtra;

  // Each shared statement is compiled once and reused; every acquire below is paired with a
  // release in a finally block so the statement is handed back even when binding or running it
  // throws.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllReadStatuses;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalReadToSegment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromChannel;

  // One converter instance per DAO, used both to bind values into statements and to rebuild them
  // from cursor rows, so both directions use the same string form.
  private final EkoChannelReadStatusTypeConverter __ekoChannelReadStatusTypeConverter = new EkoChannelReadStatusTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public EkoChannelExtraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoChannelExtra = new EntityInsertionAdapter<EkoChannelExtra>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 5 used in bind below.
        return "INSERT OR REPLACE INTO `channel_extra`(`channelId`,`readStatus`,`localReadToSegment`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelExtra value) {
        // A null channelId is bound as SQL NULL, since bindString is not given null here.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        final String _tmp;
        _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(value.getReadStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // localReadToSegment is a primitive int, so it needs no null check and is bound as a long.
        stmt.bindLong(3, value.getLocalReadToSegment());
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfEkoChannelExtra = new EntityDeletionOrUpdateAdapter<EkoChannelExtra>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `channel_extra` WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelExtra value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
      }
    };
    this.__updateAdapterOfEkoChannelExtra = new EntityDeletionOrUpdateAdapter<EkoChannelExtra>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 6 is the WHERE key and gets the same channelId as placeholder 1, so the key
        // column is rewritten with its own value while the other four columns change.
        return "UPDATE OR ABORT `channel_extra` SET `channelId` = ?,`readStatus` = ?,`localReadToSegment` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelExtra value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        final String _tmp;
        _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(value.getReadStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getLocalReadToSegment());
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelId());
        }
      }
    };
    this.__preparedStmtOfUpdateAllReadStatuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders get the same status, so only rows whose status differs are rewritten.
        // Under SQL comparison rules rows with a NULL status never match !=, and if the status
        // converts to null nothing is updated at all.
        final String _query = "UPDATE channel_extra set readStatus = ? where readStatus != ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channel_extra set readStatus = ? where channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalReadToSegment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only ever raises the value: with 5 stored, a call with 8 passes 5 < 8 and stores 8,
        // while a call with 3 fails 5 < 3 and leaves 5. A channel with no row gets none created.
        final String _query = "UPDATE channel_extra set localReadToSegment = ? where channelId = ? and localReadToSegment < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from channel_extra";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from channel_extra where channelId = ?";
        return _query;
      }
    };
  }

  @Override
  final void insertImpl(EkoChannelExtra obj) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the change
      // back.
      __insertionAdapterOfEkoChannelExtra.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  final void insertImpl(List<EkoChannelExtra> list) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every record is written or none is; an
      // empty list leaves the table unchanged.
      __insertionAdapterOfEkoChannelExtra.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void delete(EkoChannelExtra obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoChannelExtra.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void delete(List<EkoChannelExtra> list) {
    __db.beginTransaction();
    try {
      // Deletes by each record's channelId only; the other fields of the records passed in play no
      // part.
      __deletionAdapterOfEkoChannelExtra.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  final void updateImpl(EkoChannelExtra obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoChannelExtra.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insert(EkoChannelExtra model) {
    __db.beginTransaction();
    try {
      // The public writes wrap the superclass logic in a transaction, so any insertImpl or
      // updateImpl calls it makes nest inside this one and commit or roll back together.
      super.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insert(List<EkoChannelExtra> models) {
    __db.beginTransaction();
    try {
      super.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void update(EkoChannelExtra model) {
    __db.beginTransaction();
    try {
      super.update(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insertOrUpdate(String channelId) {
    __db.beginTransaction();
    try {
      // Whatever reads and writes the superclass performs for this id commit or roll back as one
      // unit.
      super.insertOrUpdate(channelId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void updateAllReadStatuses(EkoChannelReadStatus readStatus) {
    // The statement is acquired before the transaction starts and released only after it ends, in
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllReadStatuses.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(readStatus);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      final String _tmp_1;
      // The status is converted again for the second placeholder, giving the same string as the
      // first.
      _tmp_1 = __ekoChannelReadStatusTypeConverter.readStatusToString(readStatus);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_1);
      }
      _stmt.Ι();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllReadStatuses.release(_stmt);
    }
  }

  @Override
  public final void updateReadStatus(String channelId, EkoChannelReadStatus readStatus) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(readStatus);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _stmt.Ι();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  @Override
  public final void updateLocalReadToSegment(String channelId, int localReadToSegment) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalReadToSegment.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The same value fills the SET value and the comparison in the WHERE clause, which makes
      // this a raise-only update.
      _stmt.bindLong(_argIndex, localReadToSegment);
      _argIndex = 2;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, localReadToSegment);
      _stmt.Ι();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalReadToSegment.release(_stmt);
    }
  }

  @Override
  public final void deleteAll() {
    // Takes no arguments, so nothing is bound before the Ι call; every row in the table goes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.Ι();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public final void deleteAllFromChannel(String channelId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromChannel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and since channelId = NULL is never true in SQL, no row is deleted.
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _stmt.Ι();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromChannel.release(_stmt);
    }
  }

  @Override
  public final Flowable<EkoChannelExtra> getById(String channelId) {
    // LIMIT 1 caps the result at one row for the given channelId.
    final String _sql = "SELECT * from channel_extra where channelId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The Flowable re-runs call whenever Room reports channel_extra as changed. The query object
    // is kept for the Flowable's whole life and handed to Ι only in finalize, because each re-run
    // reuses its bound argument.
    return RxRoom.createFlowable(__db, new String[]{"channel_extra"}, new Callable<EkoChannelExtra>() {
      @Override
      protected void finalize() {
        _statement.Ι();
      }

      @Override
      public EkoChannelExtra call() throws Exception {
        // Column indices are looked up by name on each run, so they stay correct whatever column
        // order SELECT * returns.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("readStatus");
          final int _cursorIndexOfLocalReadToSegment = _cursor.getColumnIndexOrThrow("localReadToSegment");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final EkoChannelExtra _result;
          // With no matching row the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            // channelId goes in through the constructor and the other fields through setters; the
            // stored strings are turned back into a status and date-times by the same converters
            // used for writing.
            _result = new EkoChannelExtra(_tmpChannelId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfReadStatus);
            _result.setReadStatus(__ekoChannelReadStatusTypeConverter.stringToReadStatus(_tmp));
            final int _tmpLocalReadToSegment;
            _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
            _result.setLocalReadToSegment(_tmpLocalReadToSegment);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public final EkoChannelExtra getByIdNow(String channelId) {
    final String _sql = "SELECT * from channel_extra where channelId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("readStatus");
      final int _cursorIndexOfLocalReadToSegment = _cursor.getColumnIndexOrThrow("localReadToSegment");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final EkoChannelExtra _result;
      if(_cursor.moveToFirst()) {
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result = new EkoChannelExtra(_tmpChannelId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReadStatus);
        _result.setReadStatus(__ekoChannelReadStatusTypeConverter.stringToReadStatus(_tmp));
        final int _tmpLocalReadToSegment;
        _tmpLocalReadToSegment = _cursor.getInt(_cursorIndexOfLocalReadToSegment);
        _result.setLocalReadToSegment(_tmpLocalReadToSegment);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getById, the query object is released here as soon as the cursor is closed, since
      // it is used only once.
      _statement.Ι();
    }
  }

  @Override
  public final Single<List<String>> getAllIdsByReadStatus(EkoChannelReadStatus readStatus) {
    final String _sql = "SELECT channelId from channel_extra where readStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(readStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The query runs when the Single is subscribed, not when this method returns, and it is not
    // tied to table changes, so later writes are not seen. The query object is handed to Ι only in
    // finalize.
    return Single.fromCallable(new Callable<List<String>>() {
      @Override
      protected void finalize() {
        _statement.Ι();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The list is sized to the row count; column 0 is channelId because it is the only
          // column selected. An empty match gives an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
