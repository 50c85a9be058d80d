/*
 * Writes channel tags as (channelId, tagName) rows and trims a channel's tags down to a given set.
 * insert stores a whole batch in one transaction with replace-on-conflict. retainAll builds a
 * DELETE whose NOT IN list has one placeholder per kept name and runs it in its own transaction.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoChannelTag;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelTagDao_Impl extends EkoChannelTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEkoChannelTag;

  public EkoChannelTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoChannelTag = new EntityInsertionAdapter<EkoChannelTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channel_tag`(`channelId`,`tagName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoChannelTag value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getTagName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagName());
        }
      }
    };
  }

  @Override
  final void insert(final List<EkoChannelTag> tags) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through rolls back
      // every row in the batch.
      __insertionAdapterOfEkoChannelTag.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  final void retainAll(String channelId, String[] tagNames) {
    // The SQL is built at runtime because the IN list grows with tagNames. For example, two names
    // give "... not in (?,?)", with channelId bound at index 1 and the names at 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from channel_tag where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tagName not in (");
    // tagNames must not be null, because its length is read directly.
    final int _inputSize = tagNames.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    for (String _item : tagNames) {
      // A null name is bound as NULL, and "not in" with a NULL in the list is never true, so the
      // statement then deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.Ι();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
