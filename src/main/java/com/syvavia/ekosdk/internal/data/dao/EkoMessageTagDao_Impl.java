/*
 * Writes tag rows for messages into message_tag and prunes a message's tags down to a given set.
 * Inserts go through a prepared upsert adapter inside one transaction. retainAll builds its DELETE
 * text on each call, because the number of placeholders depends on how many names are passed.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoMessageTag;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageTagDao_Impl extends EkoMessageTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEkoMessageTag;

  public EkoMessageTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEkoMessageTag = new EntityInsertionAdapter<EkoMessageTag>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing key is replaced, so inserting the same tag again
        // does not throw.
        return "INSERT OR REPLACE INTO `message_tag`(`messageId`,`tagName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EkoMessageTag value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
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
  void insert(List<EkoMessageTag> ekoMessageTags) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEkoMessageTag.insert(ekoMessageTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void retainAll(String messageId, String[] names) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from message_tag where messageId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tagName not in (");
    // names must not be null, or names.length throws NullPointerException. Example: messageId "m1"
    // with names {"a","b"} builds "... where messageId = ? and tagName not in (?,?)", with m1
    // bound at 1, a at 2 and b at 3.
    final int _inputSize = names.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    // Name arguments start at 2 because position 1 holds messageId; if any name is null it binds
    // NULL, and NOT IN with a NULL in its list is never true, so no row is deleted.
    _argIndex = 2;
    for (String _item : names) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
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
