/*
 * Stores, updates, deletes and looks up message flag rows in the message_flag table through Room.
 * The constructor builds one prepared adapter or shared statement per kind of write, all tied to
 * the same database. Each write method wraps its adapter call in a transaction, so an exception
 * skips setTransactionSuccessful and endTransaction rolls the write back. Flag, local flag and
 * both timestamps pass through the three converters to strings on write and back to objects on
 * read. messageId is the column that delete, update and lookup match on.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageFlagDao_Impl extends EkoMessageFlagDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // owns the transactions opened here.
  private final RoomDatabase __db;

  // Upsert: a row with a conflicting key is replaced rather than making the insert fail.
  private final EntityInsertionAdapter __insertionAdapterOfEkoMessageFlag;

  // These converter instances are used by insert binding, update binding and getByIdNowImpl alike,
  // so reads and writes go through the same mapping.
  private final EkoFlagTypeConverter __ekoFlagTypeConverter = new EkoFlagTypeConverter();

  private final EkoLocalFlagTypeConverter __ekoLocalFlagTypeConverter = new EkoLocalFlagTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Matches rows by messageId only; the other fields of the passed object play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEkoMessageFlag;

  // UPDATE OR ABORT: a constraint failure aborts the statement, and the exception leaves the
  // surrounding transaction unsuccessful.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEkoMessageFlag;

  // Shared so repeated deleteAll calls reuse one compiled statement; every acquire must be paired
  // with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EkoMessageFlagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoMessageFlag = new EntityInsertionAdapter<EkoMessageFlag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_flag`(`messageId`,`flag`,`localFlag`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessageFlag value) {
        // A null getter binds SQL NULL instead of throwing; positions 1 to 5 follow the column
        // order in createQuery.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        final String _tmp;
        // The converted text is what is stored; a null result from the converter is stored as
        // NULL.
        _tmp = __ekoFlagTypeConverter.ekoFlagToString(value.getFlag());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(value.getLocalFlag());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfEkoMessageFlag = new EntityDeletionOrUpdateAdapter<EkoMessageFlag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_flag` WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessageFlag value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    this.__updateAdapterOfEkoMessageFlag = new EntityDeletionOrUpdateAdapter<EkoMessageFlag>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `message_flag` SET `messageId` = ?,`flag` = ?,`localFlag` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessageFlag value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        final String _tmp;
        _tmp = __ekoFlagTypeConverter.ekoFlagToString(value.getFlag());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(value.getLocalFlag());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // Position 6 is the WHERE key and equals position 1, so the key column is rewritten with
        // its own value, and an object whose id has no row changes nothing.
        if (value.getMessageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from message_flag";
        return _query;
      }
    };
  }

  @Override
  void insertImpl(EkoMessageFlag ekoMessageFlag) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back;
    // for the list overload below this means all rows are written or none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessageFlag.insert(ekoMessageFlag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertImpl(List<EkoMessageFlag> ekoMessageFlags) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessageFlag.insert(ekoMessageFlags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EkoMessageFlag ekoMessageFlag) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessageFlag.handle(ekoMessageFlag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<EkoMessageFlag> ekoMessageFlags) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessageFlag.handleMultiple(ekoMessageFlags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateImpl(EkoMessageFlag ekoMessageFlag) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoMessageFlag.handle(ekoMessageFlag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited insert inside one outer transaction; on Android, transactions opened inside
  // it nest, and an inner one that ends unsuccessfully makes the outer one fail as well.
  @Override
  public void insert(EkoMessageFlag ekoMessageFlag) {
    __db.beginTransaction();
    try {
      super.insert(ekoMessageFlag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<EkoMessageFlag> ekoMessageFlags) {
    __db.beginTransaction();
    try {
      super.insert(ekoMessageFlags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EkoMessageFlag ekoMessageFlag) {
    __db.beginTransaction();
    try {
      super.update(ekoMessageFlag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even when the delete throws.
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
  EkoMessageFlag getByIdNowImpl(String id) {
    // The second argument is the number of bind arguments; LIMIT 1 keeps at most one row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from message_flag where messageId = ? LIMIT 1", 1);
    int _argIndex = 1;
    // A null id binds NULL, and messageId = NULL is never true in SQL, so in that case the method
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("localFlag");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final EkoMessageFlag _result;
      // An empty result leaves _result null; otherwise only the first row is mapped, through
      // setters on a new object.
      if(_cursor.moveToFirst()) {
        _result = new EkoMessageFlag();
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _result.setMessageId(_tmpMessageId);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _result.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmpFlag));
        final String _tmpLocalFlag;
        _tmpLocalFlag = _cursor.getString(_cursorIndexOfLocalFlag);
        _result.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmpLocalFlag));
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt));
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Ι();
    }
  }
}
