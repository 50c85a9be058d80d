/*
 * Stores and reads message reactions in the message_reaction SQLite table through Room,
 * implementing the abstract EkoMessageReactionDao. Every write runs inside its own database
 * transaction that commits only when no exception escapes; an exception skips
 * setTransactionSuccessful, so endTransaction in the finally block rolls the write back. Deletes
 * and updates find a row by the messageId, userId and reactionName values taken together, while
 * reads bind their filters into a query and map each cursor row into a new EkoMessageReaction. The
 * createdAt and updatedAt values pass through one shared DateTimeTypeConverter on the way in and
 * out, since they are stored as strings. Paged reads return factories whose data sources re-run
 * the bound query, while the other reads run once on the calling or subscribing thread.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write operation gets one adapter or shared statement, created once in the constructor and
 * bound to the same RoomDatabase. The shared statements are taken with acquire and handed back
 * with release on every call.
 */
@SuppressWarnings("unchecked")
public final class EkoMessageReactionDao_Impl extends EkoMessageReactionDao {
  /**
   * Database used for every transaction, query and adapter in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR REPLACE, so a reaction that clashes with an existing row on a key
   * or unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEkoMessageReaction;

  /**
   * The one converter used by all binders and row mappers, so dates are written and parsed in a
   * single string form.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Deletes by the messageId, userId and reactionName of the given object; reactionId plays no
   * part in finding the row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEkoMessageReaction;

  /**
   * Rewrites all seven columns of the row that matches the object's messageId, userId and
   * reactionName; on a constraint violation the statement aborts and throws.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEkoMessageReaction;

  /**
   * Shared statement that empties the table; it has no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement with three placeholders, in the order messageId, userId, reactionName.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageIdAndUserIdAndReactionName;

  /**
   * Shared statement with two placeholders, messageId then userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageIdAndUserId;

  /**
   * Shared statement with one placeholder, messageId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;

  /**
   * Builds every adapter and shared statement up front. The SQL in each is fixed, so the
   * statements can be compiled once and reused on later calls.
   */
  public EkoMessageReactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoMessageReaction = new EntityInsertionAdapter<EkoMessageReaction>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the bind indices used below: 1 reactionId through 7
        // updatedAt.
        return "INSERT OR REPLACE INTO `message_reaction`(`reactionId`,`messageId`,`reactionName`,`userId`,`userDisplayName`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessageReaction value) {
        // A null field is written with bindNull, because bindString does not accept null. Each
        // nullable column below follows the same pattern.
        if (value.getReactionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReactionId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getReactionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReactionName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getUserDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserDisplayName());
        }
        final String _tmp;
        // The date is converted to a string first, and that string, not the date object, decides
        // whether the column gets NULL.
        _tmp = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfEkoMessageReaction = new EntityDeletionOrUpdateAdapter<EkoMessageReaction>(__db) {
      @Override
      public String createQuery() {
        // The three placeholders take messageId, userId and reactionName in that order, matching
        // the binds below.
        return "DELETE FROM `message_reaction` WHERE `messageId` = ? AND `userId` = ? AND `reactionName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessageReaction value) {
        // A null key field binds NULL, and since NULL = NULL is not true in SQL, such an object
        // never matches a row and nothing is deleted.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getReactionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReactionName());
        }
      }
    };
    this.__updateAdapterOfEkoMessageReaction = new EntityDeletionOrUpdateAdapter<EkoMessageReaction>(__db) {
      @Override
      public String createQuery() {
        // Indices 1 to 7 set new values and indices 8 to 10 locate the row. UPDATE OR ABORT undoes
        // the statement on a constraint error and throws, which leaves the surrounding transaction
        // uncommitted.
        return "UPDATE OR ABORT `message_reaction` SET `reactionId` = ?,`messageId` = ?,`reactionName` = ?,`userId` = ?,`userDisplayName` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `messageId` = ? AND `userId` = ? AND `reactionName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessageReaction value) {
        if (value.getReactionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReactionId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getReactionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReactionName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getUserDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserDisplayName());
        }
        // The date columns use the same string conversion as the insert adapter, so both write
        // paths store matching forms.
        final String _tmp;
        _tmp = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The WHERE values come from the same object as the SET values. For example, an object
        // with messageId m1, userId u1 and reactionName like updates only the row already holding
        // m1, u1 and like; if no row holds that triple, nothing changes and no error is raised.
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getReactionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReactionName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every reaction row, whatever message or user it belongs to.
        final String _query = "DELETE from message_reaction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMessageIdAndUserIdAndReactionName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Passing null for any argument matches no rows, since comparing a column to NULL with =
        // is never true.
        final String _query = "DELETE from message_reaction where messageId = ? and userId = ? and reactionName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMessageIdAndUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all reaction names one user left on one message.
        final String _query = "DELETE from message_reaction where messageId = ? and userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every reaction on one message, from every user.
        final String _query = "DELETE from message_reaction where messageId = ?";
        return _query;
      }
    };
  }

  /**
   * Single-row insert in its own transaction; if the adapter throws, the row is not committed.
   */
  @Override
  void insertImpl(final EkoMessageReaction ekoMessageReaction) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessageReaction.insert(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in one transaction, so the batch commits whole or not at all. For a list of three
   * where the third insert throws, none of the three stay.
   */
  @Override
  void insertImpl(final List<EkoMessageReaction> ekoMessageReaction) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessageReaction.insert(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each object is deleted by its own key triple inside one transaction. Objects with no matching
   * row are passed over without error, and the count of deleted rows is dropped.
   */
  @Override
  public void delete(final List<EkoMessageReaction> ekoMessageReaction) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessageReaction.handleMultiple(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single delete by key triple; a missing row is not an error.
   */
  @Override
  public void delete(final EkoMessageReaction ekoMessageReaction) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessageReaction.handle(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter in its own transaction; when no row matches the key triple, the
   * update changes nothing and still commits.
   */
  @Override
  void updateImpl(final EkoMessageReaction ekoMessageReaction) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoMessageReaction.handle(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited insert logic inside one outer transaction, so everything it writes through
   * this database commits or rolls back together. Transactions it opens inside nest into this one.
   */
  @Override
  public void insert(final EkoMessageReaction ekoMessageReaction) {
    __db.beginTransaction();
    try {
      super.insert(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the inherited insert, wrapped the same way, so the whole list shares one commit.
   */
  @Override
  public void insert(final List<EkoMessageReaction> ekoMessageReaction) {
    __db.beginTransaction();
    try {
      super.insert(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited update logic inside one transaction, with the same nesting as insert.
   */
  @Override
  public void update(final EkoMessageReaction ekoMessageReaction) {
    __db.beginTransaction();
    try {
      super.update(ekoMessageReaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released after endTransaction in the
   * finally block, so it goes back to its shared slot even when the delete throws.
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

  @Override
  public void deleteByMessageIdAndUserIdAndReactionName(final String messageId, final String userId,
      final String reactionName) {
    // Acquiring gives this call the shared compiled statement; its bindings are set afresh below
    // before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageIdAndUserIdAndReactionName.acquire();
    __db.beginTransaction();
    try {
      // Bind indices follow the order of the placeholders in the SQL, not the order of the
      // method's parameters.
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageId);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 3;
      if (reactionName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, reactionName);
      }
      // The number of deleted rows is returned by executeUpdateDelete but not used; deleting zero
      // rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMessageIdAndUserIdAndReactionName.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageIdAndUserId(final String messageId, final String userId) {
    // Same acquire, bind, execute and release pattern with two arguments; reactions with any name
    // are removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageIdAndUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageId);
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
      __preparedStmtOfDeleteByMessageIdAndUserId.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageId(final String messageId) {
    // One-argument form; a null messageId deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMessageId.release(_stmt);
    }
  }

  /**
   * Returns a paging factory for one message's reactions, newest reactionId first. The query is
   * bound once here, and every data source the factory creates reuses that bound statement.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageReaction> getAllByMessageIdImpl(final String messageId) {
    final String _sql = "SELECT * from message_reaction where message_reaction.messageId = ? order by message_reaction.reactionId DESC";
    // The second argument is the placeholder count and must match the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    return new DataSource.Factory<Integer, EkoMessageReaction>() {
      @Override
      public LimitOffsetDataSource<EkoMessageReaction> create() {
        // The table name makes the data source watch message_reaction, so writes to that table
        // invalidate loaded pages. The false flag runs the page loads outside a transaction.
        return new LimitOffsetDataSource<EkoMessageReaction>(__db, _statement, false, "message_reaction") {
          @Override
          public List<EkoMessageReaction> convertRows(Cursor cursor) {
            // Column indices are looked up by name once per page rather than once per row; a
            // missing column throws instead of returning -1.
            final int _cursorIndexOfReactionId = cursor.getColumnIndexOrThrow("reactionId");
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfReactionName = cursor.getColumnIndexOrThrow("reactionName");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserDisplayName = cursor.getColumnIndexOrThrow("userDisplayName");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            // The list is sized from the row count of this page's cursor.
            final List<EkoMessageReaction> _result = new ArrayList<EkoMessageReaction>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageReaction _item;
              _item = new EkoMessageReaction();
              final String _tmpReactionId;
              _tmpReactionId = cursor.getString(_cursorIndexOfReactionId);
              _item.setReactionId(_tmpReactionId);
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpReactionName;
              _tmpReactionName = cursor.getString(_cursorIndexOfReactionName);
              _item.setReactionName(_tmpReactionName);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpUserDisplayName;
              _tmpUserDisplayName = cursor.getString(_cursorIndexOfUserDisplayName);
              _item.setUserDisplayName(_tmpUserDisplayName);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfCreatedAt);
              // A NULL column reaches the converter as a null string; whatever it returns for that
              // is stored on the item.
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same paging factory as the message-only form, narrowed to one reactionName. Both arguments are
   * bound before the factory is returned.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageReaction> getAllByMessageIdAndReactionNameImpl(
      final String messageId, final String reactionName) {
    final String _sql = "SELECT * from message_reaction where message_reaction.messageId = ? and message_reaction.reactionName = ? order by message_reaction.reactionId DESC";
    // Two placeholders: messageId first, reactionName second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 2;
    if (reactionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionName);
    }
    return new DataSource.Factory<Integer, EkoMessageReaction>() {
      @Override
      public LimitOffsetDataSource<EkoMessageReaction> create() {
        return new LimitOffsetDataSource<EkoMessageReaction>(__db, _statement, false, "message_reaction") {
          @Override
          public List<EkoMessageReaction> convertRows(Cursor cursor) {
            final int _cursorIndexOfReactionId = cursor.getColumnIndexOrThrow("reactionId");
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfReactionName = cursor.getColumnIndexOrThrow("reactionName");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserDisplayName = cursor.getColumnIndexOrThrow("userDisplayName");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final List<EkoMessageReaction> _result = new ArrayList<EkoMessageReaction>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageReaction _item;
              _item = new EkoMessageReaction();
              final String _tmpReactionId;
              _tmpReactionId = cursor.getString(_cursorIndexOfReactionId);
              _item.setReactionId(_tmpReactionId);
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpReactionName;
              _tmpReactionName = cursor.getString(_cursorIndexOfReactionName);
              _item.setReactionName(_tmpReactionName);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpUserDisplayName;
              _tmpUserDisplayName = cursor.getString(_cursorIndexOfUserDisplayName);
              _item.setUserDisplayName(_tmpUserDisplayName);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Finds the one reaction a given user left on a message under a given name. The query runs only
   * when the Maybe is subscribed, and it runs again on each new subscription.
   */
  @Override
  Maybe<EkoMessageReaction> getMyReactionByMessageIdAndReactionName(final String messageId,
      final String reactionName, final String userId) {
    // LIMIT 1 means that if several rows share the triple, only the first one SQLite returns is
    // used.
    final String _sql = "SELECT * from message_reaction where message_reaction.messageId = ? and message_reaction.reactionName = ? and message_reaction.userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 2;
    if (reactionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionName);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Maybe.fromCallable(new Callable<EkoMessageReaction>() {
      @Override
      public EkoMessageReaction call() throws Exception {
        // The query runs synchronously on whichever thread subscribes.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfReactionId = _cursor.getColumnIndexOrThrow("reactionId");
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
          final int _cursorIndexOfReactionName = _cursor.getColumnIndexOrThrow("reactionName");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfUserDisplayName = _cursor.getColumnIndexOrThrow("userDisplayName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final EkoMessageReaction _result;
          // With no matching row, moveToFirst is false and the callable returns null, which
          // RxJava's Maybe.fromCallable turns into an empty completion rather than an error.
          if(_cursor.moveToFirst()) {
            _result = new EkoMessageReaction();
            final String _tmpReactionId;
            _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
            _result.setReactionId(_tmpReactionId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _result.setMessageId(_tmpMessageId);
            final String _tmpReactionName;
            _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
            _result.setReactionName(_tmpReactionName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpUserDisplayName;
            _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            _result.setUserDisplayName(_tmpUserDisplayName);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The bound query goes back to the RoomSQLiteQuery pool only when this callable is
      // finalized, so repeated subscriptions can all reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns, in descending reactionId order, every reaction whose reactionId is greater than or
   * equal to the argument, so the argument's own row is included. For ids a, b and c with argument
   * b, the result is c then b.
   */
  @Override
  public List<EkoMessageReaction> getAllAfterReactionId(final String reactionId) {
    final String _sql = "SELECT * from message_reaction where message_reaction.reactionId >= ? order by message_reaction.reactionId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionId);
    }
    // Runs synchronously on the caller's thread and builds the whole list before returning.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfReactionId = _cursor.getColumnIndexOrThrow("reactionId");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfReactionName = _cursor.getColumnIndexOrThrow("reactionName");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserDisplayName = _cursor.getColumnIndexOrThrow("userDisplayName");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      // Capacity is the total match count, since this cursor holds every matching row.
      final List<EkoMessageReaction> _result = new ArrayList<EkoMessageReaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EkoMessageReaction _item;
        _item = new EkoMessageReaction();
        final String _tmpReactionId;
        _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        _item.setReactionId(_tmpReactionId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpReactionName;
        _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Strict less-than, so the argument's own row is left out. For ids a, b and c with argument b,
   * the result is just a; together with getAllAfterReactionId this splits the table at the
   * argument. A null argument matches nothing.
   */
  @Override
  public List<EkoMessageReaction> getAllBeforeReactionId(final String reactionId) {
    final String _sql = "SELECT * from message_reaction where message_reaction.reactionId < ? order by message_reaction.reactionId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionId);
    }
    // Same synchronous query, mapping and cleanup as the greater-or-equal form.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfReactionId = _cursor.getColumnIndexOrThrow("reactionId");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfReactionName = _cursor.getColumnIndexOrThrow("reactionName");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserDisplayName = _cursor.getColumnIndexOrThrow("userDisplayName");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final List<EkoMessageReaction> _result = new ArrayList<EkoMessageReaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EkoMessageReaction _item;
        _item = new EkoMessageReaction();
        final String _tmpReactionId;
        _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        _item.setReactionId(_tmpReactionId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpReactionName;
        _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * BETWEEN includes both ends, and the extra != excludes the end id, so the range includes the
   * start but not the end. For ids a, b, c and d with start b and end d, the result is c then b.
   * If the start is above the end, BETWEEN matches nothing.
   */
  @Override
  public List<EkoMessageReaction> getAllBetweenReactionId(final String startReactionId,
      final String endReactionId) {
    final String _sql = "SELECT * from message_reaction where message_reaction.reactionId BETWEEN ? and ? and message_reaction.reactionId != ? order by message_reaction.reactionId DESC";
    // Three placeholders: the lower bound, the upper bound, and the id to exclude.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (startReactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startReactionId);
    }
    _argIndex = 2;
    if (endReactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endReactionId);
    }
    _argIndex = 3;
    // The third placeholder, the excluded id, takes endReactionId again, so the upper bound is
    // removed from the result.
    if (endReactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endReactionId);
    }
    // Synchronous query on the caller's thread; the mapping below matches the other list reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfReactionId = _cursor.getColumnIndexOrThrow("reactionId");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfReactionName = _cursor.getColumnIndexOrThrow("reactionName");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserDisplayName = _cursor.getColumnIndexOrThrow("userDisplayName");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final List<EkoMessageReaction> _result = new ArrayList<EkoMessageReaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EkoMessageReaction _item;
        _item = new EkoMessageReaction();
        final String _tmpReactionId;
        _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
        _item.setReactionId(_tmpReactionId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpReactionName;
        _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
        _item.setReactionName(_tmpReactionName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserDisplayName;
        _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
        _item.setUserDisplayName(_tmpUserDisplayName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other list reads: close the cursor, then return the statement to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
