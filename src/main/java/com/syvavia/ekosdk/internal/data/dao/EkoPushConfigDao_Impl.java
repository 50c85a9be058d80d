/*
 * Keeps push configuration rows in push_config through Room and exposes two reads as Flowables
 * that run their query again when the table changes. Inserts upsert one row inside a transaction,
 * and unregisterAll rewrites the state of every row through one shared statement. The state is
 * stored as text through the converter on insert and parsed back on read, while
 * countRegisteredConfig compares that stored text with a literal.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.converter.EkoPushConfigStateConverter;
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoPushConfigDao_Impl extends EkoPushConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEkoPushConfig;

  private final EkoPushConfigStateConverter __ekoPushConfigStateConverter = new EkoPushConfigStateConverter();

  private final SharedSQLiteStatement __preparedStmtOfUnregisterAll;

  public EkoPushConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoPushConfig = new EntityInsertionAdapter<EkoPushConfig>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `push_config`(`userId`,`deviceId`,`state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoPushConfig value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        final String _tmp;
        _tmp = __ekoPushConfigStateConverter.ekoPushConfigStateToString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfUnregisterAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row changes, whatever its user.
        final String _query = "UPDATE push_config set state = 'unregistered'";
        return _query;
      }
    };
  }

  @Override
  public void insert(EkoPushConfig pushConfig) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoPushConfig.insert(pushConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unregisterAll() {
    // Acquire and release bracket the transaction; the release in finally returns the shared
    // statement even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnregisterAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.Ι();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnregisterAll.release(_stmt);
    }
  }

  @Override
  public Flowable<EkoPushConfig> getPushConfig(String userId) {
    final String _sql = "SELECT * from push_config where userId = ? LIMIT 1";
    // The argument is bound once here, outside the Callable, so each later run of the query uses
    // the same userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table-name array tells Room which table's invalidation runs call() again; only changes
    // to push_config trigger a new emission.
    return RxRoom.createFlowable(__db, new String[]{"push_config"}, new Callable<EkoPushConfig>() {
      @Override
      public EkoPushConfig call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final EkoPushConfig _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final EkoPushConfig.State _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __ekoPushConfigStateConverter.stringToEkoPushConfigState(_tmp);
            // Built through the constructor rather than setters; when there is no row, the result
            // is null.
            _result = new EkoPushConfig(_tmpUserId,_tmpDeviceId,_tmpState);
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
        _statement.Ι();
      }
    });
  }

  @Override
  Flowable<Integer> countRegisteredConfig() {
    // Counts only rows whose stored state text equals 'registered', so the count depends on the
    // converter writing exactly that string.
    final String _sql = "SELECT count(*) from push_config where state = 'registered'";
    // Zero bind arguments, because the filter is a literal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"push_config"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // count(*) always returns one non-null row, so _tmp holds the count; for example, two
            // registered rows give 2.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
        _statement.Ι();
      }
    });
  }
}
