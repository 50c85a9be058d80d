/*
 * Stores channel membership records in the `channel_membership` table of a Room database and reads
 * them back as paged lists. Whole-entity insert, delete and update go through adapters that bind
 * entity fields into fixed statements. Targeted updates and bulk deletes reuse shared statements
 * that are acquired and released on each call. Queries build an `in (...)` clause sized to the
 * caller's membership list and hand the bound query to a `LimitOffsetDataSource`. Every write runs
 * in a transaction begun on `__db` and ended in `finally`, so a thrown exception leaves it
 * uncommitted. Roles and timestamps pass through the two converters as strings, and booleans are
 * stored as 1/0.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.EkoChannelMembership;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EkoChannelMembershipDao_Impl extends EkoChannelMembershipDao {
  /**
   * Every adapter, shared statement and data source below runs against this one database, so they
   * all join the same transaction state.
   */
  private final RoomDatabase __db;

  /**
   * The same converter instances serialise fields in the bind methods and parse them in
   * `convertRows`, so the stored string format must round-trip through both directions.
   */
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Binds all nine columns of an entity for insert; used by both `insertImpl` overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEkoChannelMembership;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEkoChannelMembership;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEkoChannelMembership;

  /**
   * Each shared statement is compiled once and reused, so every `acquire()` must be matched by a
   * `release()` or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMembership;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadToSegment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromChannel;

  public EkoChannelMembershipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoChannelMembership = new EntityInsertionAdapter<EkoChannelMembership>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means a row that clashes on a unique constraint is replaced instead of
        // failing the insert; the column order here fixes the bind indexes 1 to 9 used below.
        return "INSERT OR REPLACE INTO `channel_membership`(`channelId`,`userId`,`readToSegment`,`membership`,`isMuted`,`isBanned`,`roles`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelMembership value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // The segment is bound as a number with no null check, unlike the string fields.
        stmt.bindLong(3, value.getReadToSegment());
        if (value.getMembership() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMembership());
        }
        final int _tmp;
        // Booleans become 1 or 0 here and are read back as `!= 0`, so any nonzero stored value
        // reads as true.
        _tmp = value.isMuted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBanned() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final String _tmp_2;
        // A null result from the converter is stored as SQL NULL rather than as a string.
        _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfEkoChannelMembership = new EntityDeletionOrUpdateAdapter<EkoChannelMembership>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on `channelId` and `userId` only, so the other fields of the passed
        // entity play no part. A null id binds NULL, and `= NULL` is never true in SQL, so such an
        // entity deletes nothing.
        return "DELETE FROM `channel_membership` WHERE `channelId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelMembership value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfEkoChannelMembership = new EntityDeletionOrUpdateAdapter<EkoChannelMembership>(__db) {
      @Override
      public String createQuery() {
        // `OR ABORT` stops the statement on a constraint violation. The key columns are written as
        // well as matched, and both take the same entity values, so this rewrites a row in place
        // and cannot move it to another key.
        return "UPDATE OR ABORT `channel_membership` SET `channelId` = ?,`userId` = ?,`readToSegment` = ?,`membership` = ?,`isMuted` = ?,`isBanned` = ?,`roles` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `channelId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelMembership value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getReadToSegment());
        if (value.getMembership() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMembership());
        }
        final int _tmp;
        _tmp = value.isMuted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBanned() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // Indexes 10 and 11 feed the WHERE clause and take the same `channelId` and `userId` as
        // indexes 1 and 2.
        if (value.getChannelId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChannelId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfUpdateMembership = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE channel_membership set membership = ? where channelId = ? and userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadToSegment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The `readToSegment < ?` guard only lets the value grow. For example, with 5 stored, a
        // call with 3 changes nothing and a call with 8 stores 8.
        String _query = "UPDATE channel_membership set readToSegment = ? where channelId = ? and userId = ? and readToSegment < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from channel_membership";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from channel_membership where channelId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity through the insertion adapter inside its own transaction.
   */
  @Override
  void insertImpl(final EkoChannelMembership membership) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoChannelMembership.insert(membership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction, so one failing row leaves none of the list committed.
   */
  @Override
  void insertImpl(final List<EkoChannelMembership> membershipList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoChannelMembership.insert(membershipList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The deletion adapter matches each entity by its two key columns.
   */
  @Override
  public void delete(final EkoChannelMembership membership) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoChannelMembership.handle(membership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<EkoChannelMembership> membershipList) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEkoChannelMembership.handleMultiple(membershipList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateImpl(final EkoChannelMembership membership) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEkoChannelMembership.handle(membership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited `insert` in a transaction, so any writes it makes commit or roll back
   * together.
   */
  @Override
  public void insert(final EkoChannelMembership membership) {
    __db.beginTransaction();
    try {
      super.insert(membership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<EkoChannelMembership> membershipList) {
    __db.beginTransaction();
    try {
      super.insert(membershipList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The inherited `update` runs inside this transaction, so its writes are committed only if it
   * returns without throwing.
   */
  @Override
  public void update(final EkoChannelMembership membership) {
    __db.beginTransaction();
    try {
      super.update(membership);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMembership(final String channelId, final String userId,
      final String membership) {
    // The statement is acquired before the transaction starts and released in `finally` after it
    // ends, so it returns for reuse even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMembership.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding follows the placeholder order of the query: the new membership value is index 1,
      // followed by the two key columns.
      if (membership == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, membership);
      }
      _argIndex = 2;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _argIndex = 3;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      // The count of affected rows is not returned, so callers cannot tell whether any row
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMembership.release(_stmt);
    }
  }

  @Override
  public void updateReadToSegment(final String channelId, final String userId,
      final int readToSegment) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadToSegment.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The same value fills index 1 for the SET and index 4 for the `readToSegment < ?` guard.
      _stmt.bindLong(_argIndex, readToSegment);
      _argIndex = 2;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, channelId);
      }
      _argIndex = 3;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, readToSegment);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadToSegment.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row in the table, whatever channel it belongs to.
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
  public void deleteAllFromChannel(final String channelId) {
    // Removes every membership row whose `channelId` matches; a null id binds NULL and so matches
    // no row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromChannel.acquire();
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
      __preparedStmtOfDeleteAllFromChannel.release(_stmt);
    }
  }

  @Override
  DataSource.Factory<Integer, EkoChannelMembership> getAllByMembershipImpl(final String channelId,
      final List<String> membershipList) {
    // The SQL is built per call so that the placeholder count matches the list. For example, two
    // memberships give `... membership in (?,?) order by createdAt ASC` with three arguments. An
    // empty list gives `in ()`, which SQLite treats as matching no row, and a null list throws on
    // `size()`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from channel_membership where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and membership in (");
    final int _inputSize = membershipList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // The query object is taken from Room's pool and sized to hold exactly `_argCount` bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Membership values fill indexes 2 through `1 + _inputSize`, in list order.
    _argIndex = 2;
    for (String _item : membershipList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each `create()` builds a new data source over the same bound query. The factory can
    // therefore be asked for a fresh source after an invalidation without rebinding the arguments.
    return new DataSource.Factory<Integer, EkoChannelMembership>() {
      @Override
      public LimitOffsetDataSource<EkoChannelMembership> create() {
        // The table name ties this source to changes in `channel_membership`, and `false` means
        // pages are not loaded inside a transaction.
        return new LimitOffsetDataSource<EkoChannelMembership>(__db, _statement, false, "channel_membership") {
          @Override
          public List<EkoChannelMembership> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfReadToSegment = cursor.getColumnIndexOrThrow("readToSegment");
            final int _cursorIndexOfMembership = cursor.getColumnIndexOrThrow("membership");
            final int _cursorIndexOfIsMuted = cursor.getColumnIndexOrThrow("isMuted");
            final int _cursorIndexOfIsBanned = cursor.getColumnIndexOrThrow("isBanned");
            final int _cursorIndexOfRoles = cursor.getColumnIndexOrThrow("roles");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            // The list is presized to the row count of the page the cursor holds.
            final List<EkoChannelMembership> _result = new ArrayList<EkoChannelMembership>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoChannelMembership _item;
              _item = new EkoChannelMembership();
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              final int _tmpReadToSegment;
              _tmpReadToSegment = cursor.getInt(_cursorIndexOfReadToSegment);
              _item.setReadToSegment(_tmpReadToSegment);
              final String _tmpMembership;
              _tmpMembership = cursor.getString(_cursorIndexOfMembership);
              _item.setMembership(_tmpMembership);
              final boolean _tmpIsMuted;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsMuted);
              // Any nonzero integer is read as true, matching the 1/0 written on insert.
              _tmpIsMuted = _tmp != 0;
              _item.setMuted(_tmpIsMuted);
              final boolean _tmpIsBanned;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsBanned);
              _tmpIsBanned = _tmp_1 != 0;
              _item.setBanned(_tmpIsBanned);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfRoles);
              // The roles string is parsed back by the same converter that wrote it; a NULL column
              // is passed to it as null.
              _item.setRoles(__ekoRolesTypeConverter.stringToEkoRoles(_tmp_2));
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfCreatedAt);
              // Both timestamps are parsed back from their stored strings by the date-time
              // converter.
              _item.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  DataSource.Factory<Integer, EkoChannelMembership> getAllByMembershipAndIsMutedImpl(
      final String channelId, final List<String> membershipList, final boolean isMuted) {
    // Builds the same membership filter as `getAllByMembershipImpl`, plus an `isMuted` condition
    // placed after the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from channel_membership where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and membership in (");
    final int _inputSize = membershipList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" and isMuted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by createdAt ASC");
    final String _sql = _stringBuilder.toString();
    // The arguments are `channelId`, then each membership, then `isMuted`. For example, with three
    // memberships that makes five arguments, and `isMuted` lands at index 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    for (String _item : membershipList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This sets the index the loop already reached, placing the muted flag at the last
    // placeholder.
    _argIndex = 2 + _inputSize;
    final int _tmp;
    // The flag is bound as 1 or 0, the same encoding the insert adapter writes.
    _tmp = isMuted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return new DataSource.Factory<Integer, EkoChannelMembership>() {
      @Override
      public LimitOffsetDataSource<EkoChannelMembership> create() {
        // Rows are mapped to entities in the same way as in `getAllByMembershipImpl`.
        return new LimitOffsetDataSource<EkoChannelMembership>(__db, _statement, false, "channel_membership") {
          @Override
          public List<EkoChannelMembership> convertRows(Cursor cursor) {
            final int _cursorIndexOfChannelId = cursor.getColumnIndexOrThrow("channelId");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfReadToSegment = cursor.getColumnIndexOrThrow("readToSegment");
            final int _cursorIndexOfMembership = cursor.getColumnIndexOrThrow("membership");
            final int _cursorIndexOfIsMuted = cursor.getColumnIndexOrThrow("isMuted");
            final int _cursorIndexOfIsBanned = cursor.getColumnIndexOrThrow("isBanned");
            final int _cursorIndexOfRoles = cursor.getColumnIndexOrThrow("roles");
            final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final List<EkoChannelMembership> _result = new ArrayList<EkoChannelMembership>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EkoChannelMembership _item_1;
              _item_1 = new EkoChannelMembership();
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item_1.setChannelId(_tmpChannelId);
              final String _tmpUserId;
              _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              _item_1.setUserId(_tmpUserId);
              final int _tmpReadToSegment;
              _tmpReadToSegment = cursor.getInt(_cursorIndexOfReadToSegment);
              _item_1.setReadToSegment(_tmpReadToSegment);
              final String _tmpMembership;
              _tmpMembership = cursor.getString(_cursorIndexOfMembership);
              _item_1.setMembership(_tmpMembership);
              final boolean _tmpIsMuted;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMuted);
              // A nonzero stored flag reads back as muted, the same as the filter value bound
              // above.
              _tmpIsMuted = _tmp_1 != 0;
              _item_1.setMuted(_tmpIsMuted);
              final boolean _tmpIsBanned;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsBanned);
              _tmpIsBanned = _tmp_2 != 0;
              _item_1.setBanned(_tmpIsBanned);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfRoles);
              _item_1.setRoles(__ekoRolesTypeConverter.stringToEkoRoles(_tmp_3));
              final String _tmp_4;
              _tmp_4 = cursor.getString(_cursorIndexOfCreatedAt);
              _item_1.setCreatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_4));
              final String _tmp_5;
              _tmp_5 = cursor.getString(_cursorIndexOfUpdatedAt);
              // Each mapped entity is added in cursor order, which the query sorts by `createdAt`
              // ascending.
              _item_1.setUpdatedAt(__dateTimeTypeConverter.stringToDateTime(_tmp_5));
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }
}
