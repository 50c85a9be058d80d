/*
 * Persists EkoAccount records in the SQLite account table through Room, turning each entity field
 * into a numbered statement parameter on write and each cursor column back into a setter call on
 * read. Writes go through three entity adapters (insert-or-replace, delete by userId,
 * update-or-replace by userId) and two reusable shared statements, each run inside a database
 * transaction that commits only if the step finishes without throwing. The activate, deactivate
 * and inactive-channel methods call the parent class inside such a transaction, so the database
 * work they do there commits or rolls back as one unit. Reads come in three forms: Flowables that
 * re-run their query when the account table changes, a Maybe that queries once per subscription,
 * and blocking calls that return the row or null straight away.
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

import com.syvavia.ekosdk.internal.api.dto.EkoInactiveChannelIdsDto;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statement fields below are declared with raw types, so calls such as
 * insert(account) and handle(account) on them are unchecked; this annotation silences those
 * warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class EkoAccountDao_Impl extends EkoAccountDao {
  /**
   * Database on which every statement here is compiled and every transaction is opened; set once
   * by the constructor and shared by all adapters and queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds all seven account columns in the order of its INSERT OR REPLACE column list; used only
   * by insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEkoAccount;

  /**
   * Deletes the row whose userId equals the entity's userId; every other field of the entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEkoAccount;

  /**
   * Rewrites every column of the row found by the entity's userId, which it binds twice: once as
   * the new column value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEkoAccount;

  /**
   * Shared compiled statement that sets isActive on every row of the table at once, since it has
   * no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllIsActive;

  /**
   * Shared compiled statement that changes only lastInactiveChannelIdsQuery, on the row matching a
   * given userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastInactiveChannelIdsQueryInternal;

  /**
   * Creates every write helper up front against the same database, so later calls only bind values
   * and execute.
   */
  public EkoAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoAccount = new EntityInsertionAdapter<EkoAccount>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that if the new row breaks a uniqueness constraint of the table,
        // the conflicting row is removed and this one written in its place, so insert also works
        // as an upsert; bind below fills the seven placeholders in this column order.
        return "INSERT OR REPLACE INTO `account`(`userId`,`displayName`,`deviceId`,`isActive`,`refreshToken`,`accessToken`,`lastInactiveChannelIdsQuery`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoAccount value) {
        // Each nullable string is bound as SQL NULL instead of being passed to bindString, which
        // rejects null; parameter indexes start at 1, not 0.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        final int _tmp;
        // SQLite has no boolean type, so isActive is stored as 1 for true and 0 for false; the
        // readers turn any non-zero value back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getLastInactiveChannelIdsQuery() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastInactiveChannelIdsQuery());
        }
      }
    };
    this.__deletionAdapterOfEkoAccount = new EntityDeletionOrUpdateAdapter<EkoAccount>(__db) {
      @Override
      public String createQuery() {
        // If the entity's userId is null, the bound NULL equals nothing under SQL comparison, so
        // no row is deleted and no error is raised.
        return "DELETE FROM `account` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoAccount value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfEkoAccount = new EntityDeletionOrUpdateAdapter<EkoAccount>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE changes the row matched by the WHERE userId; if the new values clash
        // with a unique constraint held by another row, that other row is deleted instead of the
        // update failing.
        return "UPDATE OR REPLACE `account` SET `userId` = ?,`displayName` = ?,`deviceId` = ?,`isActive` = ?,`refreshToken` = ?,`accessToken` = ?,`lastInactiveChannelIdsQuery` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoAccount value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getLastInactiveChannelIdsQuery() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastInactiveChannelIdsQuery());
        }
        // Parameter 8 is the WHERE key: for an account with userId "u1", both parameter 1 and
        // parameter 8 carry "u1", so the key column is written with the value it is looked up by
        // and only that row is touched; a null userId matches no row.
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfSetAllIsActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, setAllIsActive(false) on a table of three accounts sets all three
        // rows to 0.
        final String _query = "UPDATE account SET isActive = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastInactiveChannelIdsQueryInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE account set lastInactiveChannelIdsQuery = ? where userId = ?";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
   * finally then commits, or rolls the write back when an exception skipped that call.
   */
  @Override
  void insert(final EkoAccount account) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle executes the DELETE and returns the number of rows removed, which is discarded here, so
   * deleting an account that is not stored has no visible effect.
   */
  @Override
  public void delete(final EkoAccount account) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, but if no row has this userId nothing is written, whereas
   * insert would add a new row.
   */
  @Override
  public void update(final EkoAccount account) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the parent implementation inside a transaction so all database work it does here commits
   * together or is rolled back if it throws; the result is captured before the transaction is
   * marked successful and handed back only after endTransaction has run in finally.
   */
  @Override
  public EkoAccount activateAccount(final String userId, final String deviceId) {
    __db.beginTransaction();
    try {
      EkoAccount _result = super.activateAccount(userId, deviceId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the parent's deactivation in one transaction, so a failure partway through leaves none
   * of its writes in the database.
   */
  @Override
  public void deactivateAccount(final String userId) {
    __db.beginTransaction();
    try {
      super.deactivateAccount(userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Any writes the parent makes through this DAO while handling the DTO, such as
   * updateLastInactiveChannelIdsQueryInternal, join this transaction and roll back together if one
   * of them throws.
   */
  @Override
  public void updateLastInactiveChannelIdsQuery(final EkoInactiveChannelIdsDto inactiveIdsDto) {
    __db.beginTransaction();
    try {
      super.updateLastInactiveChannelIdsQuery(inactiveIdsDto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released last in finally, after
   * endTransaction, so it is handed back even when execution throws; until release, no other
   * caller is given this same compiled statement.
   */
  @Override
  void setAllIsActive(final boolean isActive) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllIsActive.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // true binds 1 and false binds 0, matching how the adapters store isActive.
      _tmp = isActive ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // executeUpdateDelete returns the count of changed rows, which this method ignores, so
      // callers cannot tell whether any row was affected.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllIsActive.release(_stmt);
    }
  }

  /**
   * Binds in placeholder order, not argument order: the query string is parameter 1 (SET) and
   * userId is parameter 2 (WHERE). A null query string clears the column to NULL; a null userId
   * matches no row, so nothing changes.
   */
  @Override
  void updateLastInactiveChannelIdsQueryInternal(final String userId,
      final String inactiveChannelIdsQuery) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastInactiveChannelIdsQueryInternal.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (inactiveChannelIdsQuery == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, inactiveChannelIdsQuery);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastInactiveChannelIdsQueryInternal.release(_stmt);
    }
  }

  @Override
  public Flowable<List<EkoAccount>> getAll() {
    // Room re-runs the callable each time the account table is written, emitting a fresh list per
    // change; the first list comes from the initial query on subscription.
    final String _sql = "SELECT * from account";
    // No arguments to bind; the pooled query object stays in use for the Flowable's whole lifetime
    // and is released only by finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"account"}, new Callable<List<EkoAccount>>() {
      @Override
      public List<EkoAccount> call() throws Exception {
        // Each run opens and closes its own cursor, while _statement is reused by every re-query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter; a missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfLastInactiveChannelIdsQuery = _cursor.getColumnIndexOrThrow("lastInactiveChannelIdsQuery");
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<EkoAccount> _result = new ArrayList<EkoAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EkoAccount _item;
            _item = new EkoAccount();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _item.setDeviceId(_tmpDeviceId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Turns the stored integer back into a boolean: 0 gives false, and 1 or any other
            // non-zero value gives true.
            _tmpIsActive = _tmp != 0;
            _item.setActive(_tmpIsActive);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _item.setRefreshToken(_tmpRefreshToken);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _item.setAccessToken(_tmpAccessToken);
            final String _tmpLastInactiveChannelIdsQuery;
            _tmpLastInactiveChannelIdsQuery = _cursor.getString(_cursorIndexOfLastInactiveChannelIdsQuery);
            _item.setLastInactiveChannelIdsQuery(_tmpLastInactiveChannelIdsQuery);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the callable is garbage-collected, because the
      // Flowable may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * userId is bound once when this method is called, so every re-run triggered by a change to the
   * account table looks up that same id.
   */
  @Override
  public Flowable<EkoAccount> getByIdFlowable(final String userId) {
    // LIMIT 1 means at most one row is mapped even if several rows share the id.
    final String _sql = "SELECT * from account where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createFlowable(__db, new String[]{"account"}, new Callable<EkoAccount>() {
      @Override
      public EkoAccount call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfLastInactiveChannelIdsQuery = _cursor.getColumnIndexOrThrow("lastInactiveChannelIdsQuery");
          final EkoAccount _result;
          // moveToFirst returns false on an empty result, which leaves _result null; call then
          // returns null instead of an account.
          if(_cursor.moveToFirst()) {
            _result = new EkoAccount();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _result.setDeviceId(_tmpDeviceId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpIsActive = _tmp != 0;
            _result.setActive(_tmpIsActive);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefreshToken(_tmpRefreshToken);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpLastInactiveChannelIdsQuery;
            _tmpLastInactiveChannelIdsQuery = _cursor.getString(_cursorIndexOfLastInactiveChannelIdsQuery);
            _result.setLastInactiveChannelIdsQuery(_tmpLastInactiveChannelIdsQuery);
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

  /**
   * Unlike getByIdFlowable, this runs the query once per subscription on the subscribing thread
   * and does not watch the table. Maybe.fromCallable treats a null return as an empty completion,
   * so a missing account completes with no value instead of an error.
   */
  @Override
  public Maybe<EkoAccount> getByIdMaybe(final String userId) {
    final String _sql = "SELECT * from account where userId = ? LIMIT 1";
    // The argument is bound when the method is called, not at subscription, so subscribing twice
    // runs the same bound lookup twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Maybe.fromCallable(new Callable<EkoAccount>() {
      @Override
      public EkoAccount call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfLastInactiveChannelIdsQuery = _cursor.getColumnIndexOrThrow("lastInactiveChannelIdsQuery");
          final EkoAccount _result;
          if(_cursor.moveToFirst()) {
            _result = new EkoAccount();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _result.setDeviceId(_tmpDeviceId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpIsActive = _tmp != 0;
            _result.setActive(_tmpIsActive);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefreshToken(_tmpRefreshToken);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpLastInactiveChannelIdsQuery;
            _tmpLastInactiveChannelIdsQuery = _cursor.getString(_cursorIndexOfLastInactiveChannelIdsQuery);
            _result.setLastInactiveChannelIdsQuery(_tmpLastInactiveChannelIdsQuery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is kept alive so repeated subscriptions can reuse it, and goes back to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches for the first row with the given isActive flag; with no ORDER BY, when several rows
   * share the flag SQLite decides which one is returned. Writes such as setAllIsActive re-run the
   * query, so a different account, or none, may follow.
   */
  @Override
  Flowable<EkoAccount> getByIsActiveFlowable(final boolean active) {
    final String _sql = "SELECT * from account where isActive = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = active ? 1 : 0;
    // Binds 1 for true, so only rows stored as exactly 1 match, even though the readers treat any
    // non-zero value as true.
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, new String[]{"account"}, new Callable<EkoAccount>() {
      @Override
      public EkoAccount call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfLastInactiveChannelIdsQuery = _cursor.getColumnIndexOrThrow("lastInactiveChannelIdsQuery");
          final EkoAccount _result;
          if(_cursor.moveToFirst()) {
            _result = new EkoAccount();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            _result.setDeviceId(_tmpDeviceId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpIsActive = _tmp != 0;
            _result.setActive(_tmpIsActive);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefreshToken(_tmpRefreshToken);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpLastInactiveChannelIdsQuery;
            _tmpLastInactiveChannelIdsQuery = _cursor.getString(_cursorIndexOfLastInactiveChannelIdsQuery);
            _result.setLastInactiveChannelIdsQuery(_tmpLastInactiveChannelIdsQuery);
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

  /**
   * Runs synchronously on the calling thread and returns null when no row has the requested flag;
   * with several matches, the unordered LIMIT 1 leaves the choice to SQLite.
   */
  @Override
  EkoAccount getByIsActiveNow(final boolean active) {
    final String _sql = "SELECT * from account where isActive = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = active ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfLastInactiveChannelIdsQuery = _cursor.getColumnIndexOrThrow("lastInactiveChannelIdsQuery");
      final EkoAccount _result;
      if(_cursor.moveToFirst()) {
        _result = new EkoAccount();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final boolean _tmpIsActive;
        // Named _tmp_1 because _tmp already holds the bound flag in this method's scope, and Java
        // does not allow a nested block to redeclare a local of the enclosing scope.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.setRefreshToken(_tmpRefreshToken);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpLastInactiveChannelIdsQuery;
        _tmpLastInactiveChannelIdsQuery = _cursor.getString(_cursorIndexOfLastInactiveChannelIdsQuery);
        _result.setLastInactiveChannelIdsQuery(_tmpLastInactiveChannelIdsQuery);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Rx readers, the pooled statement is released at once, since nothing will run
      // this query again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup by userId that returns null when no row matches, including when userId is
   * null, because the bound NULL equals nothing under SQL comparison.
   */
  @Override
  EkoAccount getByIdNow(final String userId) {
    final String _sql = "SELECT * from account where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("isActive");
      final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refreshToken");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
      final int _cursorIndexOfLastInactiveChannelIdsQuery = _cursor.getColumnIndexOrThrow("lastInactiveChannelIdsQuery");
      final EkoAccount _result;
      if(_cursor.moveToFirst()) {
        _result = new EkoAccount();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpIsActive = _tmp != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.setRefreshToken(_tmpRefreshToken);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpLastInactiveChannelIdsQuery;
        _tmpLastInactiveChannelIdsQuery = _cursor.getString(_cursorIndexOfLastInactiveChannelIdsQuery);
        _result.setLastInactiveChannelIdsQuery(_tmpLastInactiveChannelIdsQuery);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
