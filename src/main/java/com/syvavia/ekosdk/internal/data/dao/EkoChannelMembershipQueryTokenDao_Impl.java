/*
 * Stores and reads back a previous/next token pair for each combination of channel and membership
 * filter in the channel_membership_query_token table. The constructor builds an insertion adapter,
 * and insertToken runs it inside a transaction. getQueryToken binds both lookup arguments as soon
 * as it is called but wraps the SELECT in a Maybe, so the query runs only on subscription. The
 * filter passes through the same converter when written and when looked up, so the stored string
 * and the lookup string match.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.EkoChannelMembershipFilter;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelMembershipQueryFilterTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelMembershipQueryTokenDao_Impl extends EkoChannelMembershipQueryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEkoChannelMembershipQueryToken;

  // Shared by the insert binding and the read path: the filter column holds the string
  // filterToapiKey produces, and apiKeyToFilter turns it back into a filter.
  private final EkoChannelMembershipQueryFilterTypeConverter __ekoChannelMembershipQueryFilterTypeConverter = new EkoChannelMembershipQueryFilterTypeConverter();

  public EkoChannelMembershipQueryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoChannelMembershipQueryToken = new EntityInsertionAdapter<EkoChannelMembershipQueryToken>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
        // The four placeholders follow the column order used by bind below.
        return "INSERT OR REPLACE INTO `channel_membership_query_token`(`channelId`,`filter`,`previous`,`next`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          EkoChannelMembershipQueryToken value) {
        // Each nullable field goes through bindNull, so a missing value is stored as SQL NULL.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        final String _tmp;
        // A filter that converts to null is stored as NULL.
        _tmp = __ekoChannelMembershipQueryFilterTypeConverter.filterToapiKey(value.getFilter());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPrevious() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrevious());
        }
        if (value.getNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNext());
        }
      }
    };
  }

  @Override
  public final void insertToken(final EkoChannelMembershipQueryToken token) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoChannelMembershipQueryToken.insert(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final Maybe<EkoChannelMembershipQueryToken> getQueryToken(String channelId,
      EkoChannelMembershipFilter filter) {
    final String _sql = "SELECT * from channel_membership_query_token where channelId = ? and filter = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    final String _tmp;
    // Because SQL "= NULL" never matches, a null channelId or a filter that converts to null finds
    // no row, and the Maybe completes empty.
    _tmp = __ekoChannelMembershipQueryFilterTypeConverter.filterToapiKey(filter);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Maybe.fromCallable runs the query on each subscription, and a null return completes the
    // Maybe without a value.
    return Maybe.fromCallable(new Callable<EkoChannelMembershipQueryToken>() {
      @Override
      public EkoChannelMembershipQueryToken call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws.
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfFilter = _cursor.getColumnIndexOrThrow("filter");
          final int _cursorIndexOfPrevious = _cursor.getColumnIndexOrThrow("previous");
          final int _cursorIndexOfNext = _cursor.getColumnIndexOrThrow("next");
          final EkoChannelMembershipQueryToken _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new EkoChannelMembershipQueryToken();
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _result.setChannelId(_tmpChannelId);
            final String _tmpFilter;
            _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
            _result.setFilter(__ekoChannelMembershipQueryFilterTypeConverter.apiKeyToFilter(_tmpFilter));
            final String _tmpPrevious;
            _tmpPrevious = _cursor.getString(_cursorIndexOfPrevious);
            _result.setPrevious(_tmpPrevious);
            final String _tmpNext;
            _tmpNext = _cursor.getString(_cursorIndexOfNext);
            _result.setNext(_tmpNext);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a column throws.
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
