/*
 * Room data access for emoji sets, their emojis and recent emojis, with each method finishing
 * through a coroutine continuation. Writes go through write, which compiles one SQL statement and
 * runs it once for each row of bound text values, committing only after the last row so that a
 * failure rolls back the earlier rows. getAllEmojiData reads every set and then each set's emojis
 * by the set's id, all within one transaction so both reads see the same data. Cursor values are
 * read by column name through text, which keeps SQL NULL as null.
 */
package com.lannotix.chat.model.chat.emoji;

import android.database.Cursor;

import java.io.IOException;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the emoji tables that AirAsiaDatabase_Impl creates: emojis_table (one row an emoji
 * set), emoji_list_table (its emojis, joined on emoji_list_id) and recent_emojis. Each write runs
 * in its own transaction.
 */
public final class EmojisDao_Impl implements EmojisDao {
  /**
   * The database that every query and transaction runs on.
   */
  private final RoomDatabase __db;

  public EmojisDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /** Runs [sql] once for each row of bound values, all in one transaction. */
  private Object write(final String sql, final List<String[]> rows, final Continuation<? super Unit> $completion) {
    // The true argument is Room's in-transaction flag; the callable also begins its own
    // transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // One compiled statement serves every row; only its bindings change between rows.
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        __db.beginTransaction();
        try {
          for (final String[] row : rows) {
            // Clears the previous row's values so that a shorter row leaves none of them behind.
            _stmt.clearBindings();
            // SQLite parameters count from 1, so value i goes to parameter i + 1; for example, a
            // row of four values fills ?1 to ?4.
            for (int i = 0; i < row.length; i++) {
              // A null value binds SQL NULL, since bindString does not take null.
              if (row[i] == null) {
                _stmt.bindNull(i + 1);
              } else {
                _stmt.bindString(i + 1, row[i]);
              }
            }
            // The count of changed rows that this returns is not used.
            _stmt.executeUpdateDelete();
          }
          // Without this call, the endTransaction below rolls back every row.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The nested finally blocks end the transaction and then close the statement, even when
          // ending the transaction throws.
          try {
            __db.endTransaction();
          } finally {
            try {
              _stmt.close();
            } catch (IOException ignored) {
              // the statement is discarded either way
            }
          }
        }
      }
    }, $completion);
  }

  private static String text(final Cursor cursor, final String column) {
    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no column of that
    // name.
    final int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public Object clearEmojiTable(final Continuation<? super Unit> $completion) {
    // A single row with no values makes write run the DELETE exactly once; an empty list would run
    // nothing.
    return write("DELETE FROM emojis_table", Collections.singletonList(new String[0]), $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return write("DELETE FROM emoji_list_table", Collections.singletonList(new String[0]), $completion);
  }

  @Override
  public Object insertEmojis(final List<EmojisTableData> emojis, final Continuation<? super Unit> $completion) {
    // One row per emoji, in the column order of the INSERT; an empty list still opens and commits
    // a transaction but inserts nothing.
    final List<String[]> _rows = new ArrayList<>();
    for (final EmojisTableData emoji : emojis) {
      _rows.add(new String[] {emoji.getId(), emoji.getName(), emoji.getIconUrl(), emoji.getVersion()});
    }
    return write("INSERT INTO `emojis_table` (`id`,`name`,`iconUrl`,`version`) VALUES (?,?,?,?)", _rows, $completion);
  }

  @Override
  public Object insertEmojiListData(final EmojiListData data, final Continuation<? super Unit> $completion) {
    // One row of five values, in the statement's column order.
    return write("INSERT INTO `emoji_list_table` (`name`,`emojiId`,`tag`,`iconUrl`,`emoji_list_id`) VALUES (?,?,?,?,?)",
        Collections.singletonList(new String[] {data.getName(), data.getEmojiId(), data.getTag(), data.getIconUrl(), data.getEmojiListId()}),
        $completion);
  }

  @Override
  public Object getAllEmojiData(final Continuation<? super List<EmojisWithEmojiList>> $completion) {
    // The outer query and each per-set query run inside one transaction.
    return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<List<EmojisWithEmojiList>>() {
      @Override
      public List<EmojisWithEmojiList> call() {
        __db.beginTransaction();
        try {
          final List<EmojisWithEmojiList> _result = new ArrayList<>();
          // Every set costs one more query for its emojis, so three sets make four queries in all.
          final Cursor _cursor = __db.query("SELECT * FROM emojis_table", null);
          try {
            while (_cursor.moveToNext()) {
              final EmojisTableData _set = new EmojisTableData(text(_cursor, "id"), text(_cursor, "name"),
                  text(_cursor, "iconUrl"), text(_cursor, "version"));
              // A set's id is the emoji_list_id that its emojis carry.
              _result.add(new EmojisWithEmojiList(emojiList(_set.getId()), _set));
            }
          } finally {
            _cursor.close();
          }
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private List<EmojiListData> emojiList(final String listId) {
    final Cursor _cursor = __db.query("SELECT * FROM emoji_list_table WHERE emoji_list_id = ?", new Object[] {listId});
    try {
      // The cursor's count sizes the list up front.
      final List<EmojiListData> _list = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(new EmojiListData(text(_cursor, "name"), text(_cursor, "emojiId"), text(_cursor, "tag"),
            text(_cursor, "iconUrl"), text(_cursor, "emoji_list_id")));
      }
      return _list;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Object addRecentEmoji(final RecentEmoji recentEmoji, final Continuation<? super Unit> $completion) {
    // OR REPLACE swaps out any row that clashes on a unique key instead of failing the insert.
    return write("INSERT OR REPLACE INTO `recent_emojis` (`emoji_id`) VALUES (?)",
        Collections.singletonList(new String[] {recentEmoji.getEmojiId()}), $completion);
  }

  @Override
  public Object getRecentEmojis(final Continuation<? super List<RecentEmoji>> $completion) {
    // Acquired before the call and released in the callable's finally block, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_emojis", 0);
    // The false flag runs this single read without a transaction.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<RecentEmoji>>() {
      @Override
      public List<RecentEmoji> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RecentEmoji> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A null emoji_id reads back as null.
            _result.add(new RecentEmoji(text(_cursor, "emoji_id")));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEmoji(final RecentEmoji emoji, final Continuation<? super Unit> $completion) {
    // Deleting an id that is not stored changes no rows and raises no error.
    return write("DELETE FROM `recent_emojis` WHERE `emoji_id` = ?",
        Collections.singletonList(new String[] {emoji.getEmojiId()}), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, as every column is bound and read as text.
    return Collections.emptyList();
  }
}
