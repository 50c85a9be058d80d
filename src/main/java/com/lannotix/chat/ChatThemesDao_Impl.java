/*
 * Persists and observes chat themes through Room. An insertion adapter and a shared DELETE
 * statement handle the writes, and one read helper turns cursor rows into ChatThemeTable objects
 * for every query. Suspend methods run on Room's executors, while the LiveData getters watch the
 * table. The two compound operations, clearing then inserting and changing the selected theme, run
 * the interface's default bodies inside one withTransaction, so their steps commit or roll back
 * together.
 */
package com.lannotix.chat;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.chat.db.ChatThemeTypeConverter;
import com.lannotix.chat.model.chat.ChatThemeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the chat_themes_dao table that AirAsiaDatabase_Impl creates; the wallpapers and the
 * admin are kept as JSON text through ChatThemeTypeConverter, and the column helpers are
 * FontSizeDao_Impl's. Writes run in one transaction; the LiveData reads query again whenever the
 * table changes.
 */
public final class ChatThemesDao_Impl implements ChatThemesDao {
  /**
   * The table the LiveData queries observe. It must match the table named in the SQL below, or
   * changes will not reach observers.
   */
  private static final String TABLE = "chat_themes_dao";

  private final RoomDatabase __db;

  /**
   * A single converter instance, shared by bind and read, for the two wallpaper columns and the
   * admin column.
   */
  private final ChatThemeTypeConverter __chatThemeTypeConverter = new ChatThemeTypeConverter();

  private final EntityInsertionAdapter<ChatThemeTable> __insertionAdapterOfChatThemeTable;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ChatThemesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatThemeTable = new EntityInsertionAdapter<ChatThemeTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a theme that clashes with a stored row, for example on id,
        // replaces that row.
        return "INSERT OR REPLACE INTO `chat_themes_dao` (`id`,`title`,`iconUrl`,`landingPageWallpaper`,`channelWallpaper`,`type`,`isSelected`,`bubbleColor`,`backgroundColor`,`admin`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatThemeTable entity) {
        // id goes straight to bindString, so it has to be non-null. The other columns use the
        // null-tolerant helpers.
        statement.bindString(1, entity.getId());
        FontSizeDao_Impl.bindText(statement, 2, entity.getTitle());
        FontSizeDao_Impl.bindText(statement, 3, entity.getIconUrl());
        FontSizeDao_Impl.bindText(statement, 4, __chatThemeTypeConverter.landingPageWallpaperToJson(entity.getLandingPageWallpaper()));
        FontSizeDao_Impl.bindText(statement, 5, __chatThemeTypeConverter.channelWallpaperToJson(entity.getChannelWallpaper()));
        FontSizeDao_Impl.bindText(statement, 6, entity.getType());
        final Boolean selected = entity.isSelected();
        // The nullable Boolean is stored as 1, 0 or NULL. bool reads it back, so a stored 1
        // becomes true and NULL stays null.
        FontSizeDao_Impl.bindInt(statement, 7, selected == null ? null : (selected ? 1 : 0));
        FontSizeDao_Impl.bindText(statement, 8, entity.getBubbleColor());
        FontSizeDao_Impl.bindText(statement, 9, entity.getBackgroundColor());
        FontSizeDao_Impl.bindText(statement, 10, __chatThemeTypeConverter.adminToJson(entity.getAdmin()));
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM chat_themes_dao";
      }
    };
  }

  /**
   * Reads every row of an already-bound statement and closes the cursor, but leaves releasing the
   * statement to the caller.
   */
  private List<ChatThemeTable> read(final RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // The row count sizes the list in advance. An empty table gives an empty list, not null.
      final List<ChatThemeTable> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are looked up by name, so the SELECT must return these names;
        // getColumnIndexOrThrow throws if one is missing.
        final String landingPageWallpaper = FontSizeDao_Impl.text(_cursor, "landingPageWallpaper");
        final String channelWallpaper = FontSizeDao_Impl.text(_cursor, "channelWallpaper");
        // The wallpaper JSON is decoded only when present, so NULL columns stay null. The admin
        // text goes to adminFromJson even when it is NULL, which leaves that converter to decide
        // what a missing admin becomes.
        _result.add(new ChatThemeTable(FontSizeDao_Impl.text(_cursor, "id"), FontSizeDao_Impl.text(_cursor, "title"),
            FontSizeDao_Impl.text(_cursor, "iconUrl"),
            landingPageWallpaper == null ? null : __chatThemeTypeConverter.landingPageWallpaperFromJson(landingPageWallpaper),
            channelWallpaper == null ? null : __chatThemeTypeConverter.channelWallpaperFromJson(channelWallpaper),
            FontSizeDao_Impl.text(_cursor, "type"), FontSizeDao_Impl.bool(_cursor, "isSelected"),
            FontSizeDao_Impl.text(_cursor, "bubbleColor"), FontSizeDao_Impl.text(_cursor, "backgroundColor"),
            __chatThemeTypeConverter.adminFromJson(FontSizeDao_Impl.text(_cursor, "admin"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Object getData(final Continuation<? super List<ChatThemeTable>> $completion) {
    // A query with no arguments, released in finally after its single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_themes_dao", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<ChatThemeTable>>() {
      @Override
      public List<ChatThemeTable> call() {
        try {
          return read(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ChatThemeTable>> getLiveData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_themes_dao", 0);
    // Room reruns call whenever chat_themes_dao is invalidated. false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {TABLE}, false, new Callable<List<ChatThemeTable>>() {
      @Override
      public List<ChatThemeTable> call() {
        return read(_statement);
      }

      // The statement is kept for every rerun, so it goes back to the pool only when this Callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ChatThemeTable> getSelectedChatTheme() {
    // If no theme is selected, the LiveData emits null. If several are selected, only the first
    // returned is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_themes_dao WHERE isSelected = 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {TABLE}, false, new Callable<ChatThemeTable>() {
      @Override
      public ChatThemeTable call() {
        final List<ChatThemeTable> _rows = read(_statement);
        // The first matching row, in the order SQLite returns them.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final List<ChatThemeTable> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The whole list is written in one transaction, so a failure partway rolls back every row
        // of it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatThemeTable.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every row, and observers of the table see the change once the transaction
            // ends.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearThenInsert(final List<ChatThemeTable> newList, final Continuation<? super Unit> $completion) {
    // Runs the interface's default clearThenInsert body inside withTransaction, so the DAO calls
    // it makes share this one transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatThemesDao.DefaultImpls.clearThenInsert(ChatThemesDao_Impl.this, newList, __cont), $completion);
  }

  @Override
  public Object updateSelectedChatTheme(final String themeId, final Continuation<? super Unit> $completion) {
    // Uses the same pattern for themeId: the default body's writes are applied as a unit or not at
    // all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatThemesDao.DefaultImpls.updateSelectedChatTheme(ChatThemesDao_Impl.this, themeId, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the DAO declares no converters at DAO level; ChatThemeTypeConverter is
    // instantiated directly above.
    return Collections.emptyList();
  }
}
