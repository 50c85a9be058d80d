/*
 * Implements the message DAO on a Room database. Rows of the `message` table are written through
 * insertion, update and deletion adapters and through several reusable single-statement writers,
 * and every write runs inside its own transaction. Rows are read back as plain EkoMessage lists,
 * counts, Rx Flowables, LiveData or paging factories. Each read that yields
 * EkoMessageWithReactionAndFlag joins `message` to `message_flag` and maps the columns through the
 * shared type converters. It then runs one batched query on `message_reaction` to fill every
 * returned message's reaction list in place. The converter instances are shared by writing and
 * reading, so text written by one conversion is read back by its counterpart.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoMessageReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoMessageSyncStateTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The three adapter fields are declared with raw types, so calling them with EkoMessage arguments
 * raises unchecked warnings; this annotation silences those for the whole class.
 */
@SuppressWarnings("unchecked")
public final class EkoMessageDao_Impl extends EkoMessageDao {
  /**
   * The one database that every adapter, shared statement, query and transaction in this class
   * runs against; it also supplies the invalidation tracker and query executor that the observable
   * reads depend on.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole message rows with INSERT OR REPLACE; both insertImpl overloads go through it, one
   * statement execution per element.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEkoMessage;

  /**
   * Shared by writing and reading: it turns editedAt, createdAt and updatedAt into column text on
   * insert and update, and turns that text back into date-times for messages and for reactions on
   * every read.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Converts the data payload to and from the data column; the soft-delete statements write SQL
   * NULL there, so a soft-deleted row hands this converter a null string on every later read.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Stores the message's tags as text in its own tags column; the tag filters in the paging
   * queries never read this column and test the separate message_tag table instead.
   */
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  /**
   * Converts the value of getReactions into the reactions column and back through
   * stringIntMapToString and stringToStringIntMap; the separate message_reaction rows are loaded
   * by the relation fetch at the end of this class.
   */
  private final EkoMessageReactionMapConverter __ekoMessageReactionMapConverter = new EkoMessageReactionMapConverter();

  /**
   * Turns the sync state into the text kept in syncState; initSyncStateOnStartup compares that
   * column with the literals 'syncing' and 'failed', so it changes rows only if this converter
   * writes those exact strings.
   */
  private final EkoMessageSyncStateTypeConverter __ekoMessageSyncStateTypeConverter = new EkoMessageSyncStateTypeConverter();

  /**
   * Used only on reads, to turn the flag_flag column of the joined message_flag row into the flag
   * value.
   */
  private final EkoFlagTypeConverter __ekoFlagTypeConverter = new EkoFlagTypeConverter();

  /**
   * Used only on reads, to turn the flag_localFlag column of the joined message_flag row into the
   * local flag value.
   */
  private final EkoLocalFlagTypeConverter __ekoLocalFlagTypeConverter = new EkoLocalFlagTypeConverter();

  /**
   * Deletes by messageId alone; both delete overloads use it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEkoMessage;

  /**
   * Rewrites all eighteen columns of the row whose messageId matches; only updateImpl uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEkoMessage;

  /**
   * Reused by initSyncStateOnStartup; it takes no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfInitSyncStateOnStartup;

  /**
   * Reused by deleteAll; it takes no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused by deleteAllFromChannel; one parameter, the channel id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromChannel;

  /**
   * Reused by softDeleteAllFromChannel; one parameter, the channel id.
   */
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteAllFromChannel;

  /**
   * Reused by softDeleteFromChannelByUserIdImpl; two parameters, channel id first and user id
   * second.
   */
  private final SharedSQLiteStatement __preparedStmtOfSoftDeleteFromChannelByUserIdImpl;

  /**
   * Reused by updateUserImpl; two parameters, the value to set first and the value to match
   * second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserImpl;

  /**
   * Creates every adapter and shared statement once, bound to the given database. Each one only
   * supplies its SQL through createQuery and, for the adapters, its parameters through bind; Room
   * prepares the statement when it is first acquired and reuses it on later calls.
   */
  public EkoMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoMessage = new EntityInsertionAdapter<EkoMessage>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indexes used below, from messageId at 1 to updatedAt at
        // 18, so adding or moving a column means changing this text and every index in bind
        // together. OR REPLACE makes an insert that collides on a unique or primary key replace
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `message`(`messageId`,`channelId`,`userId`,`parentId`,`type`,`channelSegment`,`childrenNumber`,`editedAt`,`data`,`isDeleted`,`readByCount`,`flagCount`,`tags`,`reactions`,`reactionCount`,`syncState`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessage value) {
        // Each nullable String is checked first because bindString does not accept null; a missing
        // value is stored as SQL NULL instead.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // channelSegment and childrenNumber are primitive ints, so they are bound directly with no
        // null check.
        stmt.bindLong(6, value.getChannelSegment());
        stmt.bindLong(7, value.getChildrenNumber());
        final String _tmp;
        // Converted columns all follow one pattern: the converter produces text, and any null it
        // returns is stored as SQL NULL, so the reading side later receives a null string for that
        // column.
        _tmp = __dateTimeTypeConverter.dateTimeToString(value.getEditedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(value.getData());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final int _tmp_2;
        // The boolean is written as 1 or 0; the readers below map any non-zero value back to true,
        // so a row holding, say, 2 in isDeleted still reads as deleted.
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.getReadByCount());
        stmt.bindLong(12, value.getFlagCount());
        final String _tmp_3;
        _tmp_3 = __ekoTagsTypeConverter.ekoTagsToString(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4;
        // The reactions map goes in as one text value; reactionCount in column 15 is bound from
        // its own getter and is not derived from this map here.
        _tmp_4 = __ekoMessageReactionMapConverter.stringIntMapToString(value.getReactions());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        stmt.bindLong(15, value.getReactionCount());
        final String _tmp_5;
        // The text written here is what initSyncStateOnStartup later matches, so a row stored
        // while in the syncing state is turned to failed the next time that method runs.
        _tmp_5 = __ekoMessageSyncStateTypeConverter.ekoMessageSyncStateToString(value.getSyncState());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        // createdAt is the column every paged and latest-message query orders by; SQLite compares
        // it as text, so the converter's string form alone decides that order and has to sort the
        // same way as the times it encodes.
        _tmp_6 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
      }
    };
    // Backs delete(EkoMessage) and delete(List); each call runs one DELETE for each message given.
    this.__deletionAdapterOfEkoMessage = new EntityDeletionOrUpdateAdapter<EkoMessage>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed message are ignored, and a stale
        // or partial copy still deletes the stored row.
        return "DELETE FROM `message` WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessage value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    this.__updateAdapterOfEkoMessage = new EntityDeletionOrUpdateAdapter<EkoMessage>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 18 set the columns in the insert's order and parameter 19 picks the row.
        // messageId appears in both the SET list and the WHERE clause with the same value, so the
        // row keeps its id. OR ABORT ends the statement with an error on a constraint violation,
        // and that exception then rolls back the transaction updateImpl opened.
        return "UPDATE OR ABORT `message` SET `messageId` = ?,`channelId` = ?,`userId` = ?,`parentId` = ?,`type` = ?,`channelSegment` = ?,`childrenNumber` = ?,`editedAt` = ?,`data` = ?,`isDeleted` = ?,`readByCount` = ?,`flagCount` = ?,`tags` = ?,`reactions` = ?,`reactionCount` = ?,`syncState` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessage value) {
        // Indexes 1 to 18 bind exactly as in the insertion adapter; a change to the column layout
        // has to be made in both bind methods.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        stmt.bindLong(6, value.getChannelSegment());
        stmt.bindLong(7, value.getChildrenNumber());
        final String _tmp;
        _tmp = __dateTimeTypeConverter.dateTimeToString(value.getEditedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(value.getData());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.getReadByCount());
        stmt.bindLong(12, value.getFlagCount());
        final String _tmp_3;
        _tmp_3 = __ekoTagsTypeConverter.ekoTagsToString(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __ekoMessageReactionMapConverter.stringIntMapToString(value.getReactions());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        stmt.bindLong(15, value.getReactionCount());
        final String _tmp_5;
        _tmp_5 = __ekoMessageSyncStateTypeConverter.ekoMessageSyncStateToString(value.getSyncState());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        // The WHERE value is bound again from the same getter; a null id binds NULL, and
        // `messageId = NULL` is never true in SQL, so such an update changes no row and raises no
        // error.
        if (value.getMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfInitSyncStateOnStartup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only rows whose syncState is exactly 'syncing'; any other state, including NULL,
        // is left as it is, and a second run right after the first changes nothing.
        final String _query = "UPDATE message set syncState = 'failed' where syncState = 'syncing'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every message row in every channel is removed; message_flag,
        // message_tag and message_reaction rows are not touched by this statement.
        final String _query = "DELETE from message";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null channel id the parameter becomes NULL, and `channelId = NULL` matches
        // nothing, so nothing is deleted.
        final String _query = "DELETE from message where channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteAllFromChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The rows stay, with their ids, timestamps and counts, while data is cleared and
        // isDeleted set to 1; the readers therefore still return these messages, now with deleted
        // true and a null data string.
        final String _query = "UPDATE message set isDeleted = 1, data = null where channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSoftDeleteFromChannelByUserIdImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match; if either id is null the comparison with NULL is never true
        // and no row changes.
        final String _query = "UPDATE message set isDeleted = 1, data = null where channelId = ? and userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value is placeholder 1 and the matched userId is placeholder 2; the statement
        // changes every row whose userId equals placeholder 2, across all channels.
        final String _query = "UPDATE message set userId = ? where userId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one message inside a transaction. endTransaction commits only when
   * setTransactionSuccessful has run, so if insert throws, that call is skipped and the write is
   * rolled back; finally makes sure the transaction is always closed.
   */
  @Override
  void insertImpl(EkoMessage message) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores the whole list in one transaction: either every element is written or, if any insert
   * throws, none is; an empty list writes nothing.
   */
  @Override
  void insertImpl(List<EkoMessage> message) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an id that is not stored changes no row and is not an error; the transaction covers
   * just this one statement.
   */
  @Override
  public void delete(final EkoMessage message) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per element, all inside this transaction, so an exception
   * partway through leaves every row in place.
   */
  @Override
  public void delete(final List<EkoMessage> message) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoMessage.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates by messageId inside a transaction; a message that is not stored yet is not created,
   * and the statement simply changes zero rows.
   */
  @Override
  void updateImpl(EkoMessage message) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass logic inside one transaction, so every statement it issues on this
   * database commits together or, if it throws, rolls back together. Android SQLite transactions
   * nest, so a transaction begun by any method it calls joins this one, and an inner one that ends
   * without success makes the whole outer transaction roll back.
   */
  @Override
  public void retainLatestFromChannel(final String channelId, final int limit) {
    __db.beginTransaction();
    try {
      super.retainLatestFromChannel(channelId, limit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass method in a transaction; any transaction opened by what it calls nests
   * inside this one, and an exception anywhere undoes every change made during the call.
   */
  @Override
  public void softDeleteFromChannelByUserId(final String channelId, final String userId) {
    __db.beginTransaction();
    try {
      super.softDeleteFromChannelByUserId(channelId, userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapper for updateUser: the superclass body runs between beginTransaction and
   * endTransaction, and its changes are kept only if it returns normally.
   */
  @Override
  public void updateUser(final String userId) {
    __db.beginTransaction();
    try {
      super.updateUser(userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Public single insert: whatever work the superclass does around the row write is committed
   * together with it in this transaction, and an exception from any step rolls all of it back.
   */
  @Override
  public void insert(final EkoMessage message) {
    __db.beginTransaction();
    try {
      super.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Public list insert: the superclass work for the whole list runs in this one transaction, so
   * observers of the tables are notified once the whole list is committed rather than row by row.
   */
  @Override
  public void insert(final List<EkoMessage> message) {
    __db.beginTransaction();
    try {
      super.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Public update: the superclass body runs inside this transaction and commits only if it returns
   * without throwing.
   */
  @Override
  public void update(final EkoMessage message) {
    __db.beginTransaction();
    try {
      super.update(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and gives it back in finally
   * after closing it, so the statement returns to reuse even when the update throws.
   */
  @Override
  public void initSyncStateOnStartup() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfInitSyncStateOnStartup.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows changed; this method drops that count, so
      // callers cannot tell whether any row was reset.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInitSyncStateOnStartup.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction with the shared statement; the acquire, begin, end,
   * release order matches the other shared-statement writers, and release must stay paired with
   * acquire so the statement is not left marked as in use, which would make later calls prepare a
   * fresh statement each time.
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
   * Deletes a channel's rows outright, unlike softDeleteAllFromChannel, which keeps them; the
   * matching message_flag, message_tag and message_reaction rows are not removed by this
   * statement.
   */
  @Override
  public void deleteAllFromChannel(String channelId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromChannel.acquire();
    __db.beginTransaction();
    try {
      // The reused statement keeps the value bound by the previous call, so index 1 is bound again
      // on every call, with NULL when channelId is null.
      int _argIndex = 1;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromChannel.release(_stmt);
    }
  }

  /**
   * Soft-deletes every message of the channel in one transaction; a null channel id matches
   * nothing, so the call then changes no row.
   */
  @Override
  public void softDeleteAllFromChannel(String channelId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteAllFromChannel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSoftDeleteAllFromChannel.release(_stmt);
    }
  }

  /**
   * Binds the channel id at 1 and the user id at 2, in the statement's order; swapping them would
   * compare channelId with the user id instead. The change runs in a transaction, and the
   * statement is released in finally.
   */
  @Override
  void softDeleteFromChannelByUserIdImpl(String channelId, String userId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteFromChannelByUserIdImpl.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      // The index is set explicitly rather than incremented, so each parameter's position stays
      // tied to its place in the SQL text.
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
      __preparedStmtOfSoftDeleteFromChannelByUserIdImpl.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, transaction and release order as the other shared-statement writers,
   * and discards the changed-row count returned by executeUpdateDelete.
   */
  @Override
  void updateUserImpl(String newUserId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserImpl.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (newUserId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newUserId);
      }
      _argIndex = 2;
      if (newUserId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newUserId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserImpl.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that RxRoom runs again each time the message table is invalidated, so a
   * subscriber receives the current total after every committed write to that table.
   */
  @Override
  public Flowable<Integer> getCount() {
    final String _sql = "SELECT count(*) from message";
    // The pooled query has zero arguments and is reused for every emission of the Flowable, so it
    // cannot be released after each run; finalize below returns it.
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"message"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each run opens and closes its own cursor; only the RoomSQLiteQuery object is shared
        // between runs.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // count(*) produces exactly one non-NULL row, so this returns the table size, for
          // example 0 for an empty table; the null branches are reached only if the cursor has no
          // row or holds NULL.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back when the callable is garbage-collected; until the collector
      // runs, that statement stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The channel id is bound once when the Flowable is built, so one Flowable always counts the
   * same channel; a null id counts rows where channelId = NULL, which is always 0.
   */
  @Override
  public Flowable<Integer> getCount(String channelId) {
    final String _sql = "SELECT count(*) from message where channelId = ?";
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Observes only message, so writes to the flag, tag or reaction tables do not trigger a
    // recount.
    return RxRoom.createFlowable(__db, new String[]{"message"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
   * Builds a paging factory over one channel's messages, oldest first by createdAt, each joined
   * with its message_flag row, leaving out every message that has any excluded tag in message_tag.
   * The statement is built and bound once here; each data source the factory creates pages through
   * it and attaches reactions per page.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllImpl(String channelId,
      String[] excludedTags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The comma join with `message.messageId = message_flag.messageId` is an inner join, so only
    // messages that have a message_flag row are returned. The flag columns are renamed with a
    // flag_ prefix because message.* already brings a messageId column.
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.messageId = message_flag.messageId and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    // excludedTags must not be null, since its length sets how many placeholders are written. With
    // an empty array the subquery uses `tagName in ()`, which SQLite accepts and treats as false,
    // so it returns no ids and `not in` excludes nothing.
    final int _inputSize = excludedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // One placeholder for the channel plus one per excluded tag: with three tags the query has
    // four, channel id at 1 and the tags at 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // Tags bind in array order from index 2; a null tag binds NULL, which equals no tagName and so
    // excludes nothing.
    for (String _item : excludedTags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The bound statement is captured by the factory and shared by every data source it creates,
    // so each refresh after an invalidation runs with the same channel and tags.
    return new DataSource.Factory<Integer, EkoMessageWithReactionAndFlag>() {
      @Override
      public LimitOffsetDataSource<EkoMessageWithReactionAndFlag> create() {
        // LimitOffsetDataSource loads pages by adding LIMIT and OFFSET to the statement; false
        // means loads are not wrapped in a transaction. Invalidation of any listed table marks the
        // data source invalid so the paging library creates a fresh one; message_reaction is
        // listed because reactions are part of each item.
        return new LimitOffsetDataSource<EkoMessageWithReactionAndFlag>(__db, _statement, false, new String[]{"message_reaction","message","message_flag","message_tag"}) {
          @Override
          public List<EkoMessageWithReactionAndFlag> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page; getColumnIndexOrThrow fails
            // fast if the select list no longer contains a column the mapping expects.
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfParentId = cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfChannelSegment = cursor.getColumnIndexOrThrow("channelSegment");
            final int _cursorIndexOfChildrenNumber = cursor.getColumnIndexOrThrow("childrenNumber");
            final int _cursorIndexOfEditedAt = cursor.getColumnIndexOrThrow("editedAt");
            final int _cursorIndexOfData = cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
            final int _cursorIndexOfReadByCount = cursor.getColumnIndexOrThrow("readByCount");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndexOrThrow("flagCount");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("tags");
            final int _cursorIndexOfReactions = cursor.getColumnIndexOrThrow("reactions");
            final int _cursorIndexOfReactionCount = cursor.getColumnIndexOrThrow("reactionCount");
            final int _cursorIndexOfSyncState = cursor.getColumnIndexOrThrow("syncState");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            // These three read the aliased flag columns, not message.messageId, which is found
            // above by its plain name.
            final int _cursorIndexOfMessageId_1 = cursor.getColumnIndexOrThrow("flag_messageId");
            final int _cursorIndexOfFlag = cursor.getColumnIndexOrThrow("flag_flag");
            final int _cursorIndexOfLocalFlag = cursor.getColumnIndexOrThrow("flag_localFlag");
            // Maps each message id to the list that will receive its reactions, so one batched
            // query after the loop can fill all lists of the page.
            final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
            // Sized to the page's row count so the list does not need to grow while rows are
            // added.
            final List<EkoMessageWithReactionAndFlag> _result = new ArrayList<EkoMessageWithReactionAndFlag>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageWithReactionAndFlag _item;
              final EkoMessageFlag _tmpMessageFlag;
              // A flag object is made unless all three flag columns are NULL, in which case the
              // item's flag is null; any single non-NULL column is enough to build one.
              if (! (cursor.isNull(_cursorIndexOfMessageId_1) && cursor.isNull(_cursorIndexOfFlag) && cursor.isNull(_cursorIndexOfLocalFlag))) {
                _tmpMessageFlag = new EkoMessageFlag();
                _tmpMessageFlag.setMessageId(cursor.getString(_cursorIndexOfMessageId_1));
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfFlag);
                _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfLocalFlag);
                _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
              }  else  {
                _tmpMessageFlag = null;
              }
              // Every message column is copied from the cursor, with the converters reversing what
              // the insertion adapter's bind wrote.
              _item = new EkoMessageWithReactionAndFlag();
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpParentId;
              _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final int _tmpChannelSegment;
              _tmpChannelSegment = cursor.getInt(_cursorIndexOfChannelSegment);
              _item.setChannelSegment(_tmpChannelSegment);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
              _item.setChildrenNumber(_tmpChildrenNumber);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
              _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfData);
              _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
              final boolean _tmpDeleted;
              final int _tmp_4;
              // isDeleted is read as an int, and any value other than 0 counts as deleted,
              // matching the 1 written by bind and by the soft-delete statements.
              _tmp_4 = cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_4 != 0;
              _item.setDeleted(_tmpDeleted);
              final int _tmpReadByCount;
              _tmpReadByCount = cursor.getInt(_cursorIndexOfReadByCount);
              _item.setReadByCount(_tmpReadByCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfTags);
              _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfSyncState);
              _item.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
              final String _tmp_9;
              _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
              // The item holds the same ArrayList stored in the map, so reactions added by the
              // batch fetch after the loop appear on it with no second pass; two rows with the
              // same id share one list. A row whose messageId is NULL gets no list and is not part
              // of the fetch.
              if (!cursor.isNull(_cursorIndexOfMessageId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfMessageId);
                ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
                if (_tmpMessageReactionCollection == null) {
                  _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                  _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
                }
                _item.setMyMessageReactions(_tmpMessageReactionCollection);
              }
              _item.setMessageFlag(_tmpMessageFlag);
              _result.add(_item);
            }
            // Runs once per page after all rows are mapped, so reactions cost one extra query per
            // page instead of one per message.
            __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same paged query as getAllImpl narrowed to one parent: only messages of the channel whose
   * parentId equals the given id, joined to their flag, minus those with an excluded tag, oldest
   * first.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdImpl(String channelId,
      String parentId, String[] excludedTags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    // `parentId = ?` never matches when the bound value is NULL, so a null parentId yields no
    // rows; messages without a parent are served by the overload below, which uses `is null`.
    _stringBuilder.append(" and message.messageId = message_flag.messageId and message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = excludedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // Channel and parent take the first two slots and each excluded tag one more: two tags give
    // four placeholders, with the tags at 3 and 4.
    final int _argCount = 2 + _inputSize;
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // Excluded tags start at 3 because indexes 1 and 2 hold the channel id and the parent id.
    _argIndex = 3;
    for (String _item : excludedTags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // As in getAllImpl, one bound statement is shared by every data source the factory creates.
    return new DataSource.Factory<Integer, EkoMessageWithReactionAndFlag>() {
      @Override
      public LimitOffsetDataSource<EkoMessageWithReactionAndFlag> create() {
        // message_tag is listed so that tagging or untagging a message, which can move it into or
        // out of the excluded set, invalidates the current pages.
        return new LimitOffsetDataSource<EkoMessageWithReactionAndFlag>(__db, _statement, false, new String[]{"message_reaction","message","message_flag","message_tag"}) {
          @Override
          public List<EkoMessageWithReactionAndFlag> convertRows(Cursor cursor) {
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfParentId = cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfChannelSegment = cursor.getColumnIndexOrThrow("channelSegment");
            final int _cursorIndexOfChildrenNumber = cursor.getColumnIndexOrThrow("childrenNumber");
            final int _cursorIndexOfEditedAt = cursor.getColumnIndexOrThrow("editedAt");
            final int _cursorIndexOfData = cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
            final int _cursorIndexOfReadByCount = cursor.getColumnIndexOrThrow("readByCount");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndexOrThrow("flagCount");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("tags");
            final int _cursorIndexOfReactions = cursor.getColumnIndexOrThrow("reactions");
            final int _cursorIndexOfReactionCount = cursor.getColumnIndexOrThrow("reactionCount");
            final int _cursorIndexOfSyncState = cursor.getColumnIndexOrThrow("syncState");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfMessageId_1 = cursor.getColumnIndexOrThrow("flag_messageId");
            final int _cursorIndexOfFlag = cursor.getColumnIndexOrThrow("flag_flag");
            final int _cursorIndexOfLocalFlag = cursor.getColumnIndexOrThrow("flag_localFlag");
            // Reaction lists keyed by message id, filled after the loop by the relation fetch.
            final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
            final List<EkoMessageWithReactionAndFlag> _result = new ArrayList<EkoMessageWithReactionAndFlag>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageWithReactionAndFlag _item;
              final EkoMessageFlag _tmpMessageFlag;
              // The flag stays null only when all three aliased flag columns are NULL.
              if (! (cursor.isNull(_cursorIndexOfMessageId_1) && cursor.isNull(_cursorIndexOfFlag) && cursor.isNull(_cursorIndexOfLocalFlag))) {
                _tmpMessageFlag = new EkoMessageFlag();
                _tmpMessageFlag.setMessageId(cursor.getString(_cursorIndexOfMessageId_1));
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfFlag);
                _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfLocalFlag);
                _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
              }  else  {
                _tmpMessageFlag = null;
              }
              _item = new EkoMessageWithReactionAndFlag();
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpParentId;
              _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final int _tmpChannelSegment;
              _tmpChannelSegment = cursor.getInt(_cursorIndexOfChannelSegment);
              _item.setChannelSegment(_tmpChannelSegment);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
              _item.setChildrenNumber(_tmpChildrenNumber);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
              _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfData);
              // A soft-deleted row has a NULL data column, so this converter receives null for it.
              _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
              final boolean _tmpDeleted;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_4 != 0;
              _item.setDeleted(_tmpDeleted);
              final int _tmpReadByCount;
              _tmpReadByCount = cursor.getInt(_cursorIndexOfReadByCount);
              _item.setReadByCount(_tmpReadByCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfTags);
              _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfSyncState);
              _item.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
              final String _tmp_9;
              _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
              // Shares the map's list with the item, so the fetch after the loop fills it in
              // place.
              if (!cursor.isNull(_cursorIndexOfMessageId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfMessageId);
                ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
                if (_tmpMessageReactionCollection == null) {
                  _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                  _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
                }
                _item.setMyMessageReactions(_tmpMessageReactionCollection);
              }
              _item.setMessageFlag(_tmpMessageFlag);
              _result.add(_item);
            }
            // One reaction query for all messages of this page.
            __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged query for a channel's top-level messages only, those whose parentId is NULL, with the
   * same flag join, tag exclusion and createdAt order as getAllImpl.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdImpl(String channelId,
      String[] excludedTags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    // `parentId is null` is used because `parentId = NULL` would never be true; replies with any
    // parent id are left out.
    _stringBuilder.append(" and message.messageId = message_flag.messageId and message.parentId is null and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = excludedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // One channel slot plus one per excluded tag: with no tags the statement has a single
    // placeholder and excludes nothing.
    final int _argCount = 1 + _inputSize;
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    for (String _item : excludedTags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, EkoMessageWithReactionAndFlag>() {
      @Override
      public LimitOffsetDataSource<EkoMessageWithReactionAndFlag> create() {
        // The table list matches the other paged queries: a write to message, message_flag,
        // message_reaction or message_tag invalidates the source.
        return new LimitOffsetDataSource<EkoMessageWithReactionAndFlag>(__db, _statement, false, new String[]{"message_reaction","message","message_flag","message_tag"}) {
          @Override
          public List<EkoMessageWithReactionAndFlag> convertRows(Cursor cursor) {
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfParentId = cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfChannelSegment = cursor.getColumnIndexOrThrow("channelSegment");
            final int _cursorIndexOfChildrenNumber = cursor.getColumnIndexOrThrow("childrenNumber");
            final int _cursorIndexOfEditedAt = cursor.getColumnIndexOrThrow("editedAt");
            final int _cursorIndexOfData = cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
            final int _cursorIndexOfReadByCount = cursor.getColumnIndexOrThrow("readByCount");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndexOrThrow("flagCount");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("tags");
            final int _cursorIndexOfReactions = cursor.getColumnIndexOrThrow("reactions");
            final int _cursorIndexOfReactionCount = cursor.getColumnIndexOrThrow("reactionCount");
            final int _cursorIndexOfSyncState = cursor.getColumnIndexOrThrow("syncState");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfMessageId_1 = cursor.getColumnIndexOrThrow("flag_messageId");
            final int _cursorIndexOfFlag = cursor.getColumnIndexOrThrow("flag_flag");
            final int _cursorIndexOfLocalFlag = cursor.getColumnIndexOrThrow("flag_localFlag");
            // Keyed by message id so every message on the page gets its reactions from one batched
            // query.
            final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
            final List<EkoMessageWithReactionAndFlag> _result = new ArrayList<EkoMessageWithReactionAndFlag>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageWithReactionAndFlag _item;
              final EkoMessageFlag _tmpMessageFlag;
              // A flag object is built unless all three aliased flag columns are NULL.
              if (! (cursor.isNull(_cursorIndexOfMessageId_1) && cursor.isNull(_cursorIndexOfFlag) && cursor.isNull(_cursorIndexOfLocalFlag))) {
                _tmpMessageFlag = new EkoMessageFlag();
                _tmpMessageFlag.setMessageId(cursor.getString(_cursorIndexOfMessageId_1));
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfFlag);
                _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfLocalFlag);
                _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
              }  else  {
                _tmpMessageFlag = null;
              }
              // The item is filled column by column with the same converters the write side used,
              // so each field round-trips through its converter pair.
              _item = new EkoMessageWithReactionAndFlag();
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpParentId;
              _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final int _tmpChannelSegment;
              _tmpChannelSegment = cursor.getInt(_cursorIndexOfChannelSegment);
              _item.setChannelSegment(_tmpChannelSegment);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
              _item.setChildrenNumber(_tmpChildrenNumber);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
              _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfData);
              // The data converter reverses jsonObjectToString; for soft-deleted rows it is handed
              // null.
              _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
              final boolean _tmpDeleted;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_4 != 0;
              _item.setDeleted(_tmpDeleted);
              final int _tmpReadByCount;
              _tmpReadByCount = cursor.getInt(_cursorIndexOfReadByCount);
              _item.setReadByCount(_tmpReadByCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfTags);
              // Tags are rebuilt from the tags column, which is separate from the message_tag rows
              // this query filtered on.
              _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfSyncState);
              _item.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
              final String _tmp_9;
              _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
              // Rows with a NULL messageId get no reaction list, and setMyMessageReactions is not
              // called for them.
              if (!cursor.isNull(_cursorIndexOfMessageId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfMessageId);
                ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
                if (_tmpMessageReactionCollection == null) {
                  _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                  _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
                }
                _item.setMyMessageReactions(_tmpMessageReactionCollection);
              }
              _item.setMessageFlag(_tmpMessageFlag);
              _result.add(_item);
            }
            // Fills the reaction lists of this page in one query.
            __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged query for one channel keeping only messages that have at least one included tag and none
   * of the excluded ones; a message carrying both kinds is left out, since both conditions must
   * hold.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByTagsImpl(String channelId,
      String[] includedTags, String[] excludedTags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.messageId = message_flag.messageId and message.messageId in (SELECT messageId from message_tag where tagName in (");
    // includedTags must not be null. An empty array makes the inclusion subquery `tagName in ()`
    // return no ids, so `message.messageId in (...)` is false for every row and the result is
    // empty.
    final int _inputSize = includedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // Channel plus both tag lists: two included and one excluded tag give four placeholders,
    // channel at 1, included at 2 and 3, excluded at 4.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    for (String _item : includedTags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Excluded tags start right after the included ones, at 2 + includedTags.length; with two
    // included tags that is index 4, matching the second group of placeholders.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : excludedTags) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Bound once above and shared by each data source this factory creates.
    return new DataSource.Factory<Integer, EkoMessageWithReactionAndFlag>() {
      @Override
      public LimitOffsetDataSource<EkoMessageWithReactionAndFlag> create() {
        // Any committed change in the four listed tables invalidates the current source.
        return new LimitOffsetDataSource<EkoMessageWithReactionAndFlag>(__db, _statement, false, new String[]{"message_reaction","message","message_flag","message_tag"}) {
          @Override
          public List<EkoMessageWithReactionAndFlag> convertRows(Cursor cursor) {
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfParentId = cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfChannelSegment = cursor.getColumnIndexOrThrow("channelSegment");
            final int _cursorIndexOfChildrenNumber = cursor.getColumnIndexOrThrow("childrenNumber");
            final int _cursorIndexOfEditedAt = cursor.getColumnIndexOrThrow("editedAt");
            final int _cursorIndexOfData = cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
            final int _cursorIndexOfReadByCount = cursor.getColumnIndexOrThrow("readByCount");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndexOrThrow("flagCount");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("tags");
            final int _cursorIndexOfReactions = cursor.getColumnIndexOrThrow("reactions");
            final int _cursorIndexOfReactionCount = cursor.getColumnIndexOrThrow("reactionCount");
            final int _cursorIndexOfSyncState = cursor.getColumnIndexOrThrow("syncState");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfMessageId_1 = cursor.getColumnIndexOrThrow("flag_messageId");
            final int _cursorIndexOfFlag = cursor.getColumnIndexOrThrow("flag_flag");
            final int _cursorIndexOfLocalFlag = cursor.getColumnIndexOrThrow("flag_localFlag");
            final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
            final List<EkoMessageWithReactionAndFlag> _result = new ArrayList<EkoMessageWithReactionAndFlag>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageWithReactionAndFlag _item;
              final EkoMessageFlag _tmpMessageFlag;
              // The flag is null only when every aliased flag column is NULL.
              if (! (cursor.isNull(_cursorIndexOfMessageId_1) && cursor.isNull(_cursorIndexOfFlag) && cursor.isNull(_cursorIndexOfLocalFlag))) {
                _tmpMessageFlag = new EkoMessageFlag();
                _tmpMessageFlag.setMessageId(cursor.getString(_cursorIndexOfMessageId_1));
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfFlag);
                _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfLocalFlag);
                _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
              }  else  {
                _tmpMessageFlag = null;
              }
              _item = new EkoMessageWithReactionAndFlag();
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpParentId;
              _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final int _tmpChannelSegment;
              _tmpChannelSegment = cursor.getInt(_cursorIndexOfChannelSegment);
              _item.setChannelSegment(_tmpChannelSegment);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
              _item.setChildrenNumber(_tmpChildrenNumber);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
              _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfData);
              // Converted back from the data column, null for soft-deleted rows.
              _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
              final boolean _tmpDeleted;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_4 != 0;
              _item.setDeleted(_tmpDeleted);
              final int _tmpReadByCount;
              _tmpReadByCount = cursor.getInt(_cursorIndexOfReadByCount);
              _item.setReadByCount(_tmpReadByCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfTags);
              _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfSyncState);
              _item.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
              final String _tmp_9;
              _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
              // Links the item to the map's list so the batch fetch fills it in place.
              if (!cursor.isNull(_cursorIndexOfMessageId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfMessageId);
                ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
                if (_tmpMessageReactionCollection == null) {
                  _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                  _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
                }
                _item.setMyMessageReactions(_tmpMessageReactionCollection);
              }
              _item.setMessageFlag(_tmpMessageFlag);
              _result.add(_item);
            }
            // One reaction query for the whole page.
            __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged query for replies to one parent in one channel, filtered by both tag lists: a message
   * must have an included tag and no excluded tag.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdAndTagsImpl(
      String channelId, String parentId, String[] includedTags, String[] excludedTags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    // As in the other parent filter, a null parentId matches nothing, so no rows come back.
    _stringBuilder.append(" and message.messageId = message_flag.messageId and message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // Two fixed slots plus both tag lists; with one included and two excluded tags there are five
    // placeholders, included at 3, excluded at 4 and 5.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 3;
    for (String _item : includedTags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Excluded tags begin at 3 + includedTags.length, right after the included group.
    _argIndex = 3 + _inputSize;
    for (String _item_1 : excludedTags) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, EkoMessageWithReactionAndFlag>() {
      @Override
      public LimitOffsetDataSource<EkoMessageWithReactionAndFlag> create() {
        // Same invalidation tables as the other paged queries.
        return new LimitOffsetDataSource<EkoMessageWithReactionAndFlag>(__db, _statement, false, new String[]{"message_reaction","message","message_flag","message_tag"}) {
          @Override
          public List<EkoMessageWithReactionAndFlag> convertRows(Cursor cursor) {
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfParentId = cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfChannelSegment = cursor.getColumnIndexOrThrow("channelSegment");
            final int _cursorIndexOfChildrenNumber = cursor.getColumnIndexOrThrow("childrenNumber");
            final int _cursorIndexOfEditedAt = cursor.getColumnIndexOrThrow("editedAt");
            final int _cursorIndexOfData = cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
            final int _cursorIndexOfReadByCount = cursor.getColumnIndexOrThrow("readByCount");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndexOrThrow("flagCount");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("tags");
            final int _cursorIndexOfReactions = cursor.getColumnIndexOrThrow("reactions");
            final int _cursorIndexOfReactionCount = cursor.getColumnIndexOrThrow("reactionCount");
            final int _cursorIndexOfSyncState = cursor.getColumnIndexOrThrow("syncState");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfMessageId_1 = cursor.getColumnIndexOrThrow("flag_messageId");
            final int _cursorIndexOfFlag = cursor.getColumnIndexOrThrow("flag_flag");
            final int _cursorIndexOfLocalFlag = cursor.getColumnIndexOrThrow("flag_localFlag");
            // Reaction lists by message id, filled once the page is mapped.
            final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
            final List<EkoMessageWithReactionAndFlag> _result = new ArrayList<EkoMessageWithReactionAndFlag>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageWithReactionAndFlag _item;
              final EkoMessageFlag _tmpMessageFlag;
              if (! (cursor.isNull(_cursorIndexOfMessageId_1) && cursor.isNull(_cursorIndexOfFlag) && cursor.isNull(_cursorIndexOfLocalFlag))) {
                _tmpMessageFlag = new EkoMessageFlag();
                _tmpMessageFlag.setMessageId(cursor.getString(_cursorIndexOfMessageId_1));
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfFlag);
                _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfLocalFlag);
                _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
              }  else  {
                _tmpMessageFlag = null;
              }
              _item = new EkoMessageWithReactionAndFlag();
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpParentId;
              _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final int _tmpChannelSegment;
              _tmpChannelSegment = cursor.getInt(_cursorIndexOfChannelSegment);
              _item.setChannelSegment(_tmpChannelSegment);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
              _item.setChildrenNumber(_tmpChildrenNumber);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
              _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfData);
              // Null for soft-deleted rows, whose data column was cleared.
              _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
              final boolean _tmpDeleted;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_4 != 0;
              _item.setDeleted(_tmpDeleted);
              final int _tmpReadByCount;
              _tmpReadByCount = cursor.getInt(_cursorIndexOfReadByCount);
              _item.setReadByCount(_tmpReadByCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfTags);
              _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfSyncState);
              _item.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
              final String _tmp_9;
              _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
              // Null ids are left without a reaction list.
              if (!cursor.isNull(_cursorIndexOfMessageId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfMessageId);
                ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
                if (_tmpMessageReactionCollection == null) {
                  _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                  _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
                }
                _item.setMyMessageReactions(_tmpMessageReactionCollection);
              }
              _item.setMessageFlag(_tmpMessageFlag);
              _result.add(_item);
            }
            // Fills all reaction lists of the page.
            __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged query for a channel's top-level messages, those with parentId NULL, that have an
   * included tag and no excluded tag, oldest first.
   */
  @Override
  DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdAndTagsImpl(
      String channelId, String[] includedTags, String[] excludedTags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ");
    _stringBuilder.append("?");
    // `is null` selects messages with no parent; an empty includedTags array still empties the
    // result, as in getAllByTagsImpl.
    _stringBuilder.append(" and message.messageId = message_flag.messageId and message.parentId is null and message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludedTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // Channel plus both tag lists; with no tags at all the query has one placeholder and returns
    // nothing, since the inclusion test fails for every row.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    for (String _item : includedTags) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Excluded tags follow the included ones at 2 + includedTags.length.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : excludedTags) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    return new DataSource.Factory<Integer, EkoMessageWithReactionAndFlag>() {
      @Override
      public LimitOffsetDataSource<EkoMessageWithReactionAndFlag> create() {
        // Pages through the shared bound statement and is invalidated by any of the four listed
        // tables.
        return new LimitOffsetDataSource<EkoMessageWithReactionAndFlag>(__db, _statement, false, new String[]{"message_reaction","message","message_flag","message_tag"}) {
          @Override
          public List<EkoMessageWithReactionAndFlag> convertRows(Cursor cursor) {
            final int _cursorIndexOfMessageId = cursor.getColumnIndexOrThrow("messageId");
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfParentId = cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfChannelSegment = cursor.getColumnIndexOrThrow("channelSegment");
            final int _cursorIndexOfChildrenNumber = cursor.getColumnIndexOrThrow("childrenNumber");
            final int _cursorIndexOfEditedAt = cursor.getColumnIndexOrThrow("editedAt");
            final int _cursorIndexOfData = cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
            final int _cursorIndexOfReadByCount = cursor.getColumnIndexOrThrow("readByCount");
            final int _cursorIndexOfFlagCount = cursor.getColumnIndexOrThrow("flagCount");
            final int _cursorIndexOfTags = cursor.getColumnIndexOrThrow("tags");
            final int _cursorIndexOfReactions = cursor.getColumnIndexOrThrow("reactions");
            final int _cursorIndexOfReactionCount = cursor.getColumnIndexOrThrow("reactionCount");
            final int _cursorIndexOfSyncState = cursor.getColumnIndexOrThrow("syncState");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfMessageId_1 = cursor.getColumnIndexOrThrow("flag_messageId");
            final int _cursorIndexOfFlag = cursor.getColumnIndexOrThrow("flag_flag");
            final int _cursorIndexOfLocalFlag = cursor.getColumnIndexOrThrow("flag_localFlag");
            // Reaction lists by message id for this page.
            final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
            final List<EkoMessageWithReactionAndFlag> _result = new ArrayList<EkoMessageWithReactionAndFlag>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoMessageWithReactionAndFlag _item;
              final EkoMessageFlag _tmpMessageFlag;
              if (! (cursor.isNull(_cursorIndexOfMessageId_1) && cursor.isNull(_cursorIndexOfFlag) && cursor.isNull(_cursorIndexOfLocalFlag))) {
                _tmpMessageFlag = new EkoMessageFlag();
                _tmpMessageFlag.setMessageId(cursor.getString(_cursorIndexOfMessageId_1));
                final String _tmp;
                _tmp = cursor.getString(_cursorIndexOfFlag);
                _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfLocalFlag);
                _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
              }  else  {
                _tmpMessageFlag = null;
              }
              _item = new EkoMessageWithReactionAndFlag();
              final String _tmpMessageId;
              _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
              _item.setMessageId(_tmpMessageId);
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final String _tmpParentId;
              _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              _item.setParentId(_tmpParentId);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final int _tmpChannelSegment;
              _tmpChannelSegment = cursor.getInt(_cursorIndexOfChannelSegment);
              _item.setChannelSegment(_tmpChannelSegment);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = cursor.getInt(_cursorIndexOfChildrenNumber);
              _item.setChildrenNumber(_tmpChildrenNumber);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfEditedAt);
              _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfData);
              // Converted back from the data column, which soft deletes set to NULL.
              _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
              final boolean _tmpDeleted;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_4 != 0;
              _item.setDeleted(_tmpDeleted);
              final int _tmpReadByCount;
              _tmpReadByCount = cursor.getInt(_cursorIndexOfReadByCount);
              _item.setReadByCount(_tmpReadByCount);
              final int _tmpFlagCount;
              _tmpFlagCount = cursor.getInt(_cursorIndexOfFlagCount);
              _item.setFlagCount(_tmpFlagCount);
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfTags);
              _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
              final String _tmp_6;
              _tmp_6 = cursor.getString(_cursorIndexOfReactions);
              _item.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
              final int _tmpReactionCount;
              _tmpReactionCount = cursor.getInt(_cursorIndexOfReactionCount);
              _item.setReactionCount(_tmpReactionCount);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfSyncState);
              _item.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
              final String _tmp_8;
              _tmp_8 = cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
              final String _tmp_9;
              _tmp_9 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
              // Attaches the map's list to the item so the fetch fills it later.
              if (!cursor.isNull(_cursorIndexOfMessageId)) {
                final String _tmpKey = cursor.getString(_cursorIndexOfMessageId);
                ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
                if (_tmpMessageReactionCollection == null) {
                  _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                  _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
                }
                _item.setMyMessageReactions(_tmpMessageReactionCollection);
              }
              _item.setMessageFlag(_tmpMessageFlag);
              _result.add(_item);
            }
            // One batched reaction query for the page.
            __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
            return _result;
          }
        };
      }
    };
  }

  /**
   * Runs synchronously on the calling thread and returns the channel's largest channelSegment, or
   * 0 when the channel has no rows, so an empty channel and one whose top segment is 0 give the
   * same answer. Room refuses such queries on the main thread unless the database allows it.
   */
  @Override
  public int getHighestChannelSegment(String channelId) {
    // DESC with LIMIT 1 picks the top value; ties give the same number whichever row wins.
    final String _sql = "SELECT channelSegment from message where channelId = ? order by channelSegment DESC LIMIT 1";
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The query is used once, so it is released right after the cursor is closed, unlike the
      // Flowable and LiveData reads that keep theirs.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the channel's newest message by createdAt with its flag and reactions, run again
   * whenever message, message_flag or message_reaction changes. message_tag is not watched,
   * because this query does not read it.
   */
  @Override
  Flowable<EkoMessageWithReactionAndFlag> getLatestMessageFlowableImpl(String channelId) {
    // Same inner join as the paged queries, so a newest message without a message_flag row is
    // passed over and the newest one that has a flag row is returned instead.
    final String _sql = "SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.channelId = ? and message.messageId = message_flag.messageId order by createdAt DESC LIMIT 1";
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The channel id was bound above, once, so every emission queries the same channel.
    return RxRoom.createFlowable(__db, new String[]{"message_reaction","message","message_flag"}, new Callable<EkoMessageWithReactionAndFlag>() {
      @Override
      public EkoMessageWithReactionAndFlag call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfChannelSegment = _cursor.getColumnIndexOrThrow("channelSegment");
          final int _cursorIndexOfChildrenNumber = _cursor.getColumnIndexOrThrow("childrenNumber");
          final int _cursorIndexOfEditedAt = _cursor.getColumnIndexOrThrow("editedAt");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfReadByCount = _cursor.getColumnIndexOrThrow("readByCount");
          final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfReactions = _cursor.getColumnIndexOrThrow("reactions");
          final int _cursorIndexOfReactionCount = _cursor.getColumnIndexOrThrow("reactionCount");
          final int _cursorIndexOfSyncState = _cursor.getColumnIndexOrThrow("syncState");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfMessageId_1 = _cursor.getColumnIndexOrThrow("flag_messageId");
          final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag_flag");
          final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("flag_localFlag");
          final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
          final EkoMessageWithReactionAndFlag _result;
          // LIMIT 1 gives at most one row; with none the result is null.
          if(_cursor.moveToFirst()) {
            final EkoMessageFlag _tmpMessageFlag;
            if (! (_cursor.isNull(_cursorIndexOfMessageId_1) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfLocalFlag))) {
              _tmpMessageFlag = new EkoMessageFlag();
              _tmpMessageFlag.setMessageId(_cursor.getString(_cursorIndexOfMessageId_1));
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfFlag);
              _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfLocalFlag);
              _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
            }  else  {
              _tmpMessageFlag = null;
            }
            _result = new EkoMessageWithReactionAndFlag();
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _result.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _result.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result.setParentId(_tmpParentId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _result.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _result.setChildrenNumber(_tmpChildrenNumber);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
            _result.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfData);
            _result.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _result.setDeleted(_tmpDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _result.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTags);
            _result.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReactions);
            _result.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSyncState);
            _result.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
            // The single result shares its list with the map, so the fetch below fills its
            // reactions.
            if (!_cursor.isNull(_cursorIndexOfMessageId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
              ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
              if (_tmpMessageReactionCollection == null) {
                _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
              }
              _result.setMyMessageReactions(_tmpMessageReactionCollection);
            }
            _result.setMessageFlag(_tmpMessageFlag);
          } else {
            _result = null;
          }
          // Called in both branches; with no row the map is empty and the fetch returns at once.
          __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is collected, since every emission reuses
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the channel's messages after skipping the newest nMessage by createdAt: LIMIT -1 means
   * no limit in SQLite and OFFSET skips rows. With 10 stored messages and nMessage 3, it returns
   * the 7 older ones, newest of them first; with nMessage 10 or more it returns an empty list.
   */
  @Override
  List<EkoMessage> getOldMessages(String channelId, int nMessage) {
    final String _sql = "SELECT * from message where channelId = ? order by createdAt DESC LIMIT -1 OFFSET ?";
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // nMessage is bound as the OFFSET; SQLite treats a negative offset as 0, so every message of
    // the channel is then returned.
    _statement.bindLong(_argIndex, nMessage);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannelSegment = _cursor.getColumnIndexOrThrow("channelSegment");
      final int _cursorIndexOfChildrenNumber = _cursor.getColumnIndexOrThrow("childrenNumber");
      final int _cursorIndexOfEditedAt = _cursor.getColumnIndexOrThrow("editedAt");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfReadByCount = _cursor.getColumnIndexOrThrow("readByCount");
      final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfReactions = _cursor.getColumnIndexOrThrow("reactions");
      final int _cursorIndexOfReactionCount = _cursor.getColumnIndexOrThrow("reactionCount");
      final int _cursorIndexOfSyncState = _cursor.getColumnIndexOrThrow("syncState");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      // Plain EkoMessage rows from `SELECT *`, with no flag join and no reactions, so messages
      // lacking a message_flag row are included here, unlike in the joined reads.
      final List<EkoMessage> _result = new ArrayList<EkoMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EkoMessage _item;
        _item = new EkoMessage();
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpChannelSegment;
        _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
        _item.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
        _item.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEditedAt);
        _item.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfData);
        _item.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_1));
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any non-zero isDeleted reads as true.
        _tmpDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpDeleted);
        final int _tmpReadByCount;
        _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
        _item.setReadByCount(_tmpReadByCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _item.setFlagCount(_tmpFlagCount);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfReactions);
        _item.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_4));
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        // Only the reactionCount column is read; no message_reaction rows are loaded for these
        // plain messages.
        _item.setReactionCount(_tmpReactionCount);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSyncState);
        _item.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_6));
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_7));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData for one message by id, with its flag and reactions, recomputed on Room's
   * query executor whenever message, message_flag or message_reaction changes while the LiveData
   * has active observers.
   */
  @Override
  LiveData<EkoMessageWithReactionAndFlag> getByIdImpl(String messageId) {
    final String _sql = "SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.messageId = ? and message.messageId = message_flag.messageId LIMIT 1";
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // ComputableLiveData runs compute off the main thread on the database's query executor when
    // the LiveData first becomes active.
    return new ComputableLiveData<EkoMessageWithReactionAndFlag>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected EkoMessageWithReactionAndFlag compute() {
        // The observer is made on the first compute and registered as a weak observer, so the
        // tracker does not keep it alive; this field holds the strong reference for as long as
        // this ComputableLiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("message_reaction","message","message_flag") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate schedules compute again, so the LiveData gets a fresh value after each
              // committed change to the watched tables.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfChannelSegment = _cursor.getColumnIndexOrThrow("channelSegment");
          final int _cursorIndexOfChildrenNumber = _cursor.getColumnIndexOrThrow("childrenNumber");
          final int _cursorIndexOfEditedAt = _cursor.getColumnIndexOrThrow("editedAt");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfReadByCount = _cursor.getColumnIndexOrThrow("readByCount");
          final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfReactions = _cursor.getColumnIndexOrThrow("reactions");
          final int _cursorIndexOfReactionCount = _cursor.getColumnIndexOrThrow("reactionCount");
          final int _cursorIndexOfSyncState = _cursor.getColumnIndexOrThrow("syncState");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfMessageId_1 = _cursor.getColumnIndexOrThrow("flag_messageId");
          final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag_flag");
          final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("flag_localFlag");
          final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
          final EkoMessageWithReactionAndFlag _result;
          // No row for the id, or no message_flag row for it, gives a null value in the LiveData.
          if(_cursor.moveToFirst()) {
            final EkoMessageFlag _tmpMessageFlag;
            if (! (_cursor.isNull(_cursorIndexOfMessageId_1) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfLocalFlag))) {
              _tmpMessageFlag = new EkoMessageFlag();
              _tmpMessageFlag.setMessageId(_cursor.getString(_cursorIndexOfMessageId_1));
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfFlag);
              _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfLocalFlag);
              _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
            }  else  {
              _tmpMessageFlag = null;
            }
            _result = new EkoMessageWithReactionAndFlag();
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _result.setMessageId(_tmpMessageId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _result.setChannelId(_tmpChannelId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result.setParentId(_tmpParentId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpChannelSegment;
            _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
            _result.setChannelSegment(_tmpChannelSegment);
            final int _tmpChildrenNumber;
            _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
            _result.setChildrenNumber(_tmpChildrenNumber);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
            _result.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfData);
            _result.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _result.setDeleted(_tmpDeleted);
            final int _tmpReadByCount;
            _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
            _result.setReadByCount(_tmpReadByCount);
            final int _tmpFlagCount;
            _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
            _result.setFlagCount(_tmpFlagCount);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTags);
            _result.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReactions);
            _result.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
            final int _tmpReactionCount;
            _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
            _result.setReactionCount(_tmpReactionCount);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSyncState);
            _result.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
            if (!_cursor.isNull(_cursorIndexOfMessageId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
              ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
              if (_tmpMessageReactionCollection == null) {
                _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
                _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
              }
              _result.setMyMessageReactions(_tmpMessageReactionCollection);
            }
            _result.setMessageFlag(_tmpMessageFlag);
          } else {
            _result = null;
          }
          // With no row the empty map makes this return immediately.
          __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused by every recompute, so it is released only when this object is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous form of getByIdImpl: same query and mapping, run once on the calling thread and
   * released right away; returns null when the id has no row joined to message_flag.
   */
  @Override
  EkoMessageWithReactionAndFlag getByIdNowImpl(String messageId) {
    final String _sql = "SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.messageId = ? and message.messageId = message_flag.messageId LIMIT 1";
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannelSegment = _cursor.getColumnIndexOrThrow("channelSegment");
      final int _cursorIndexOfChildrenNumber = _cursor.getColumnIndexOrThrow("childrenNumber");
      final int _cursorIndexOfEditedAt = _cursor.getColumnIndexOrThrow("editedAt");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfReadByCount = _cursor.getColumnIndexOrThrow("readByCount");
      final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfReactions = _cursor.getColumnIndexOrThrow("reactions");
      final int _cursorIndexOfReactionCount = _cursor.getColumnIndexOrThrow("reactionCount");
      final int _cursorIndexOfSyncState = _cursor.getColumnIndexOrThrow("syncState");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfMessageId_1 = _cursor.getColumnIndexOrThrow("flag_messageId");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag_flag");
      final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("flag_localFlag");
      final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
      final EkoMessageWithReactionAndFlag _result;
      if(_cursor.moveToFirst()) {
        final EkoMessageFlag _tmpMessageFlag;
        if (! (_cursor.isNull(_cursorIndexOfMessageId_1) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfLocalFlag))) {
          _tmpMessageFlag = new EkoMessageFlag();
          _tmpMessageFlag.setMessageId(_cursor.getString(_cursorIndexOfMessageId_1));
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfFlag);
          _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfLocalFlag);
          _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
        }  else  {
          _tmpMessageFlag = null;
        }
        // Built only when the join produced a row; the columns are mapped exactly as in
        // getByIdImpl.
        _result = new EkoMessageWithReactionAndFlag();
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _result.setMessageId(_tmpMessageId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpChannelSegment;
        _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
        _result.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfData);
        _result.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result.setDeleted(_tmpDeleted);
        final int _tmpReadByCount;
        _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
        _result.setReadByCount(_tmpReadByCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfReactions);
        _result.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        _result.setReactionCount(_tmpReactionCount);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSyncState);
        _result.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
        if (!_cursor.isNull(_cursorIndexOfMessageId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
          ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
          if (_tmpMessageReactionCollection == null) {
            _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
            _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
          }
          _result.setMyMessageReactions(_tmpMessageReactionCollection);
        }
        _result.setMessageFlag(_tmpMessageFlag);
      } else {
        _result = null;
      }
      // Fills the single message's reaction list, or returns at once when there was no row.
      __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the messages for the given ids in one query, each with its flag and reactions. There is
   * no ORDER BY, so the result order need not follow messageIds; an id repeated in the input still
   * yields one row, and ids without a stored row or without a message_flag row are missing from
   * the result.
   */
  @Override
  List<EkoMessageWithReactionAndFlag> getByIdsNowImpl(List<String> messageIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT message.*, message_flag.messageId as flag_messageId, message_flag.flag as flag_flag, message_flag.localFlag as flag_localFlag from message, message_flag where message.messageId IN (");
    // messageIds must not be null. An empty list writes `IN ()`, which SQLite treats as false, so
    // the result is an empty list.
    final int _inputSize = messageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and message.messageId = message_flag.messageId");
    final String _sql = _stringBuilder.toString();
    // One placeholder per id, starting at index 1, since there are no other parameters.
    final int _argCount = 0 + _inputSize;
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : messageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannelSegment = _cursor.getColumnIndexOrThrow("channelSegment");
      final int _cursorIndexOfChildrenNumber = _cursor.getColumnIndexOrThrow("childrenNumber");
      final int _cursorIndexOfEditedAt = _cursor.getColumnIndexOrThrow("editedAt");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfReadByCount = _cursor.getColumnIndexOrThrow("readByCount");
      final int _cursorIndexOfFlagCount = _cursor.getColumnIndexOrThrow("flagCount");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfReactions = _cursor.getColumnIndexOrThrow("reactions");
      final int _cursorIndexOfReactionCount = _cursor.getColumnIndexOrThrow("reactionCount");
      final int _cursorIndexOfSyncState = _cursor.getColumnIndexOrThrow("syncState");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfMessageId_1 = _cursor.getColumnIndexOrThrow("flag_messageId");
      final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag_flag");
      final int _cursorIndexOfLocalFlag = _cursor.getColumnIndexOrThrow("flag_localFlag");
      final ArrayMap<String, ArrayList<EkoMessageReaction>> _collectionMessageReaction = new ArrayMap<String, ArrayList<EkoMessageReaction>>();
      // Items are added in cursor order.
      final List<EkoMessageWithReactionAndFlag> _result = new ArrayList<EkoMessageWithReactionAndFlag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EkoMessageWithReactionAndFlag _item_1;
        final EkoMessageFlag _tmpMessageFlag;
        if (! (_cursor.isNull(_cursorIndexOfMessageId_1) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfLocalFlag))) {
          _tmpMessageFlag = new EkoMessageFlag();
          _tmpMessageFlag.setMessageId(_cursor.getString(_cursorIndexOfMessageId_1));
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfFlag);
          _tmpMessageFlag.setFlag(__ekoFlagTypeConverter.stringToEkoFlag(_tmp));
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfLocalFlag);
          _tmpMessageFlag.setLocalFlag(__ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1));
        }  else  {
          _tmpMessageFlag = null;
        }
        // Each row becomes a new item, mapped with the same converters as the other joined reads.
        _item_1 = new EkoMessageWithReactionAndFlag();
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item_1.setMessageId(_tmpMessageId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item_1.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item_1.setUserId(_tmpUserId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item_1.setParentId(_tmpParentId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final int _tmpChannelSegment;
        _tmpChannelSegment = _cursor.getInt(_cursorIndexOfChannelSegment);
        _item_1.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = _cursor.getInt(_cursorIndexOfChildrenNumber);
        _item_1.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEditedAt);
        _item_1.setEditedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfData);
        _item_1.setData(__jsonObjectTypeConverter.stringToJsonObject(_tmp_3));
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item_1.setDeleted(_tmpDeleted);
        final int _tmpReadByCount;
        _tmpReadByCount = _cursor.getInt(_cursorIndexOfReadByCount);
        _item_1.setReadByCount(_tmpReadByCount);
        final int _tmpFlagCount;
        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
        _item_1.setFlagCount(_tmpFlagCount);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfTags);
        _item_1.setTags(__ekoTagsTypeConverter.stringToEkoTags(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfReactions);
        _item_1.setReactions(__ekoMessageReactionMapConverter.stringToStringIntMap(_tmp_6));
        final int _tmpReactionCount;
        _tmpReactionCount = _cursor.getInt(_cursorIndexOfReactionCount);
        _item_1.setReactionCount(_tmpReactionCount);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSyncState);
        _item_1.setSyncState(__ekoMessageSyncStateTypeConverter.stringToEkoMessageSyncState(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
        _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_9));
        // Links each item to the map's list so the fetch below fills it.
        if (!_cursor.isNull(_cursorIndexOfMessageId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
          ArrayList<EkoMessageReaction> _tmpMessageReactionCollection = _collectionMessageReaction.get(_tmpKey);
          if (_tmpMessageReactionCollection == null) {
            _tmpMessageReactionCollection = new ArrayList<EkoMessageReaction>();
            _collectionMessageReaction.put(_tmpKey, _tmpMessageReactionCollection);
          }
          _item_1.setMyMessageReactions(_tmpMessageReactionCollection);
        }
        _item_1.setMessageFlag(_tmpMessageFlag);
        _result.add(_item_1);
      }
      // One batched reaction query for all returned messages, split into chunks by the helper when
      // there are more than 999 ids.
      __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_collectionMessageReaction);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists in the map with the message_reaction rows of their message ids. Callers pass
   * lists already attached to result items, so this changes those items and returns nothing. An
   * empty map returns at once without touching the database.
   */
  private void __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(
      ArrayMap<String, ArrayList<EkoMessageReaction>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large maps are processed in chunks of at most 999 keys
    if (_map.size() > 999) {
      // The chunk size keeps each IN list within 999 host parameters, SQLite's long-standing
      // default limit per statement. With 2100 keys the loop sends chunks of 999, 999 and 102,
      // each a recursive call that takes the single-query path below.
      ArrayMap<String, ArrayList<EkoMessageReaction>> _tmpInnerMap = new ArrayMap<String, ArrayList<EkoMessageReaction>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt copy the same list objects into the chunk, so filling a chunk fills
        // the caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched and replaced by a fresh map, and the counter restarts at 0.
        if (_tmpIndex == 999) {
          __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<EkoMessageReaction>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; with exactly 1998 keys the counter is 0 here and no extra
      // call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipmessageReactionAscomSyvaviaEkosdkInternalDataModelEkoMessageReaction(_tmpInnerMap);
      }
      // Returns so the large map is not also queried as a whole below.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every reaction row of the given ids with no filter on user, so each list receives
    // all reactions of its message.
    _stringBuilder.append("SELECT `reactionId`,`messageId`,`reactionName`,`userId`,`userDisplayName`,`createdAt`,`updatedAt` FROM `message_reaction` WHERE `messageId` IN (");
    // Placeholders follow the key set's size, at most 999 here because larger maps were split
    // above.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final  RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in key-set order from index 1; that order does not matter for IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 instead of throwing; if messageId were missing, the method would
      // return with every list left empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReactionId = _cursor.getColumnIndexOrThrow("reactionId");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfReactionName = _cursor.getColumnIndexOrThrow("reactionName");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserDisplayName = _cursor.getColumnIndexOrThrow("userDisplayName");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      while(_cursor.moveToNext()) {
        // Rows with a NULL messageId cannot be matched to a list and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<EkoMessageReaction> _tmpRelation = _map.get(_tmpKey);
          // A row whose id has no list in the map is skipped; otherwise each reaction is added to
          // its message's list in cursor order.
          if (_tmpRelation != null) {
            final EkoMessageReaction _item_1;
            _item_1 = new EkoMessageReaction();
            final String _tmpReactionId;
            _tmpReactionId = _cursor.getString(_cursorIndexOfReactionId);
            _item_1.setReactionId(_tmpReactionId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _item_1.setMessageId(_tmpMessageId);
            final String _tmpReactionName;
            _tmpReactionName = _cursor.getString(_cursorIndexOfReactionName);
            _item_1.setReactionName(_tmpReactionName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
            final String _tmpUserDisplayName;
            _tmpUserDisplayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            _item_1.setUserDisplayName(_tmpUserDisplayName);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_1));
            // Adding here updates the list the result item already holds.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor even if mapping a reaction row throws.
      _cursor.close();
    }
  }
}
