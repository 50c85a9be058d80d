/*
 * Stores and reads InternalEkoUser rows in the `user` table of a Room database, turning flag,
 * local flag, roles, metadata and both timestamps into strings and back through the five converter
 * fields. Writes go through three statement adapters built in the constructor (insert-or-replace,
 * delete by userId, update by userId) and one shared statement that empties the table, each run
 * inside a transaction on the same database. The public insert and update wrap the superclass
 * versions in an outer transaction, so whatever those do commits or rolls back as one unit. Reads
 * map cursor columns back by name, through a paged factory sorted by display name, an observable
 * single-user query re-run on table changes, and two immediate lookups by one id or a list of ids.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.InternalEkoUser;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class EkoUserDao_Impl extends EkoUserDao {
  /**
   * The one database that every statement, query, transaction and invalidation observer in this
   * class is bound to.
   */
  private final RoomDatabase __db;

  /**
   * Holds the upsert statement; the column order in its SQL fixes the placeholder positions 1 to 9
   * that its bind method fills.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInternalEkoUser;

  /**
   * Matches rows on userId alone, so every other field of the user passed in is ignored when
   * deleting.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInternalEkoUser;

  /**
   * Rewrites all nine columns of the row whose userId equals the user's own userId.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInternalEkoUser;

  /**
   * One compiled statement reused across calls; every acquire must be paired with a release so the
   * next caller can get it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each converter instance lives as long as the DAO and serves both binding and reading, so a
   * column is written and read with the same string encoding.
   */
  private final EkoFlagTypeConverter __ekoFlagTypeConverter = new EkoFlagTypeConverter();

  private final EkoLocalFlagTypeConverter __ekoLocalFlagTypeConverter = new EkoLocalFlagTypeConverter();

  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * The adapters are built once here and reused by every write call for the life of this DAO.
   */
  public EkoUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInternalEkoUser = new EntityInsertionAdapter<InternalEkoUser>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary key, OR REPLACE makes SQLite drop the old row and
        // insert this one instead of failing, so inserting a user already stored overwrites it.
        return "INSERT OR REPLACE INTO `user`(`flag`,`localFlag`,`userId`,`displayName`,`roles`,`flagCount`,`metadata`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InternalEkoUser value) {
        final String _tmp;
        _tmp = __ekoFlagTypeConverter.ekoFlagToString(value.getFlag());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(value.getLocalFlag());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        final String _tmp_2;
        _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // The one column bound without a null branch; it is written as an integer rather than
        // text.
        stmt.bindLong(6, value.getFlagCount());
        final String _tmp_3;
        _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // createdAt and updatedAt share one converter, so both timestamps are stored in the same
        // text form and read back the same way.
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfInternalEkoUser = new EntityDeletionOrUpdateAdapter<InternalEkoUser>(__db) {
      @Override
      public String createQuery() {
        // Only userId is bound; if it is null, `userId = NULL` is never true in SQL, so no row is
        // deleted.
        return "DELETE FROM `user` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InternalEkoUser value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfInternalEkoUser = new EntityDeletionOrUpdateAdapter<InternalEkoUser>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and throw; the row
        // is chosen by the tenth placeholder, not by the SET list.
        return "UPDATE OR ABORT `user` SET `flag` = ?,`localFlag` = ?,`userId` = ?,`displayName` = ?,`roles` = ?,`flagCount` = ?,`metadata` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InternalEkoUser value) {
        final String _tmp;
        _tmp = __ekoFlagTypeConverter.ekoFlagToString(value.getFlag());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(value.getLocalFlag());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        final String _tmp_2;
        _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        stmt.bindLong(6, value.getFlagCount());
        final String _tmp_3;
        _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(value.getMetadata());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        // The WHERE key is bound from the same userId as position 3, so this update can never move
        // a row to a different userId.
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table.
        final String _query = "DELETE from user";
        return _query;
      }
    };
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the
   * write back.
   */
  @Override
  void insertImpl(InternalEkoUser user) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInternalEkoUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any row leaves none stored; an
   * empty list writes nothing.
   */
  @Override
  void insertImpl(List<InternalEkoUser> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInternalEkoUser.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count of deleted rows returned by handle is dropped; a user with no matching userId
   * deletes nothing without error.
   */
  @Override
  public void delete(InternalEkoUser user) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfInternalEkoUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every user in the list is deleted within one transaction, so a failure part way undoes the
   * earlier deletes too.
   */
  @Override
  public void delete(List<InternalEkoUser> list) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfInternalEkoUser.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A user whose userId matches no row updates zero rows and raises no error.
   */
  @Override
  void updateImpl(InternalEkoUser user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfInternalEkoUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The outer transaction wraps the superclass insert, so any reads or extra writes it does around
   * the store commit together; a nested transaction that ends without success makes the outer one
   * fail as well.
   */
  @Override
  public void insert(final InternalEkoUser user) {
    __db.beginTransaction();
    try {
      super.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same outer transaction as the single-user insert, covering everything the superclass does for
   * the whole list.
   */
  @Override
  public void insert(final List<InternalEkoUser> list) {
    __db.beginTransaction();
    try {
      super.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass update in a transaction so all of its steps commit or roll back together.
   */
  @Override
  public void update(final InternalEkoUser user) {
    __db.beginTransaction();
    try {
      super.update(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in finally after endTransaction,
   * so it goes back for reuse even when execution throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The query is acquired once and shared by every data source the factory creates; the paging
   * source adds limit and offset to it per page, and in SQLite ascending order puts rows with a
   * null displayName first.
   */
  @Override
  DataSource.Factory<Integer, InternalEkoUser> getAllImpl() {
    final String _sql = "SELECT * from user order by displayName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, InternalEkoUser>() {
      @Override
      public LimitOffsetDataSource<InternalEkoUser> create() {
        // The false argument runs the count and page loads outside a transaction, and the "user"
        // table name makes any change to it invalidate the source so paging reloads.
        return new LimitOffsetDataSource<InternalEkoUser>(__db, _statement, false, "user") {
          @Override
          public List<InternalEkoUser> convertRows(Cursor cursor) {
            final int _cursorIndexOfFlag = cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfLocalFlag = cursor.getColumnIndexOrThrow("localFlag");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfDisplayName = cursor.getColumnIndexOrThrow("displayName");
            final int _cursorIndexOfRoles = cursor.getColumnIndexOrThrow("roles");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndexOrThrow("flagCount");
            final int _cursorIndexOfMetadata = cursor.getColumnIndexOrThrow("metadata");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            // Presized to the page's row count, since each cursor row yields exactly one user.
            final List<InternalEkoUser> _result = new ArrayList<InternalEkoUser>(cursor.getCount());
            // The cursor arrives positioned before its first row, so moveToNext visits every row
            // once.
            while(cursor.moveToNext()) {
              final InternalEkoUser _item;
              _item = new InternalEkoUser();
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfFlag);
              _item.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfLocalFlag);
              _item.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpDisplayName;
              _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
              _item.setDisplayName(_tmpDisplayName);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfRoles);
              _item.setRoles(__ekoRolesTypeConverter.stringToEkoRoles(_tmp_2));
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfMetadata);
              // Metadata is stored as text and turned back into a JSON object by the same
              // converter that wrote it.
              _item.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * The id is bound once at call time, so the returned LiveData always watches that one id; its
   * query runs on the database's query executor whenever it is computed.
   */
  @Override
  LiveData<InternalEkoUser> getByIdImpl(String id) {
    final String _sql = "SELECT * from user where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<InternalEkoUser>(__db.getQueryExecutor()) {
      // Created on the first compute and kept, so later recomputes do not register a second
      // observer.
      private InvalidationTracker.Observer _observer;

      @Override
      protected InternalEkoUser compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("user") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the user table, not only to this id's row, marks the data stale and
              // makes the query run again.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive after nothing else
          // refers to it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reuses the same bound statement on every recompute, which is why it is not released
        // here.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
          final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("localFlag");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
          final int _cursorIndexOfRoles = _cursor.getColumnIndexOrThrow("roles");
          final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
          final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final InternalEkoUser _result;
          // LIMIT 1 with moveToFirst reads at most one row; with no match the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new InternalEkoUser();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFlag);
            _result.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLocalFlag);
            _result.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
            _result.setRoles(__ekoRolesTypeConverter.stringToEkoRoles(_tmp_2));
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
            _result.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or converter throws.
          _cursor.close();
        }
      }

      // The statement must outlive any number of recomputes, so it is handed back to the pool only
      // when this object is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the lookup at once on the calling thread and returns the user, or null when no row has
   * that userId.
   */
  @Override
  public InternalEkoUser getByIdNow(String id) {
    final String _sql = "SELECT * from user where userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs before the try block, so a failure here skips the finally and the statement
    // is not released by this method.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("localFlag");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfRoles = _cursor.getColumnIndexOrThrow("roles");
      final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final InternalEkoUser _result;
      // Reads only the first row; LIMIT 1 already keeps the cursor to at most one.
      if(_cursor.moveToFirst()) {
        _result = new InternalEkoUser();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFlag);
        _result.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLocalFlag);
        _result.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        _result.setRoles(__ekoRolesTypeConverter.stringToEkoRoles(_tmp_2));
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
        _result.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both freed on every path that reaches the try, returning the
      // statement to the pool for other queries.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One placeholder is appended per id, so three ids give `IN (?,?,?)` bound at positions 1 to 3;
   * rows come back in the order SQLite reads them, not the order of ids, and a repeated id still
   * yields its row once.
   */
  @Override
  public List<InternalEkoUser> getByIdsNow(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from user where userId IN (");
    final int _inputSize = ids.size();
    // An empty list produces `IN ()`, which SQLite accepts and matches nothing, so the result is
    // an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the list, so the argument count is just the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Bind positions are 1-based and advance once per id, keeping each id on its own
      // placeholder.
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
      final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("localFlag");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
      final int _cursorIndexOfRoles = _cursor.getColumnIndexOrThrow("roles");
      final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      // Presized to the number of matched rows, each of which becomes one user.
      final List<InternalEkoUser> _result = new ArrayList<InternalEkoUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InternalEkoUser _item_1;
        _item_1 = new InternalEkoUser();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFlag);
        _item_1.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLocalFlag);
        _item_1.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item_1.setUserId(_tmpUserId);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        _item_1.setRoles(__ekoRolesTypeConverter.stringToEkoRoles(_tmp_2));
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _item_1.setFlagCount(_tmpFlagCount);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
        _item_1.setMetadata(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closed and released in finally, so the pooled statement returns even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
