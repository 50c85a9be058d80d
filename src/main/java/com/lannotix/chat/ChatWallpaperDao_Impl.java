/*
 * Saves, clears and observes chat wallpapers, mapping each row to a ChatWallpaperTable through one
 * read helper shared by every query. Writes use an INSERT OR REPLACE adapter and a shared DELETE
 * statement, each inside its own transaction on Room's write executor. Observers get LiveData that
 * reruns its query whenever the table is invalidated, holding either the full list or the first
 * row marked selected. getData returns a one-shot snapshot instead.
 */
package com.lannotix.chat;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.chat.model.chat.ChatWallpaperTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the chat_wallpaper_dao table that AirAsiaDatabase_Impl creates (its column helpers
 * are FontSizeDao_Impl's). Writes run in one transaction; the LiveData reads query again whenever
 * the table changes.
 */
public final class ChatWallpaperDao_Impl implements ChatWallpaperDao {
  /**
   * The table every LiveData here observes. It must name the table that the queries read.
   */
  private static final String TABLE = "chat_wallpaper_dao";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatWallpaperTable> __insertionAdapterOfChatWallpaperTable;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ChatWallpaperDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatWallpaperTable = new EntityInsertionAdapter<ChatWallpaperTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A wallpaper that clashes with a stored row, for example on id, replaces that row.
        return "INSERT OR REPLACE INTO `chat_wallpaper_dao` (`id`,`url`,`thumbnail`,`isSelected`,`bubbleColor`,`backgroundColor`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatWallpaperTable entity) {
        // id has to be non-null because bindString is called on it directly, unlike the helper
        // calls after it.
        statement.bindString(1, entity.getId());
        FontSizeDao_Impl.bindText(statement, 2, entity.getUrl());
        FontSizeDao_Impl.bindText(statement, 3, entity.getThumbnail());
        final Boolean selected = entity.isSelected();
        // The Boolean is stored as 1, 0 or NULL. bool maps it back, so NULL survives the round
        // trip.
        FontSizeDao_Impl.bindInt(statement, 4, selected == null ? null : (selected ? 1 : 0));
        FontSizeDao_Impl.bindText(statement, 5, entity.getBubbleColor());
        FontSizeDao_Impl.bindText(statement, 6, entity.getBackgroundColor());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM chat_wallpaper_dao";
      }
    };
  }

  /**
   * Reads all rows of the bound statement and closes the cursor. The caller releases the
   * statement.
   */
  private List<ChatWallpaperTable> read(final RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<ChatWallpaperTable> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are found by name, so each SELECT here must keep these names or reading throws.
        _result.add(new ChatWallpaperTable(FontSizeDao_Impl.text(_cursor, "id"), FontSizeDao_Impl.text(_cursor, "url"),
            FontSizeDao_Impl.text(_cursor, "thumbnail"), FontSizeDao_Impl.bool(_cursor, "isSelected"),
            FontSizeDao_Impl.text(_cursor, "bubbleColor"), FontSizeDao_Impl.text(_cursor, "backgroundColor")));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds a LiveData for a SELECT with no arguments. The acquired statement is held so that every
   * rerun can use it.
   */
  private LiveData<List<ChatWallpaperTable>> live(final String sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {TABLE}, false, new Callable<List<ChatWallpaperTable>>() {
      @Override
      public List<ChatWallpaperTable> call() {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is garbage collected, because each invalidation reuses
        // the statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final List<ChatWallpaperTable> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          // All rows commit together, and an exception rolls back the whole batch.
          __insertionAdapterOfChatWallpaperTable.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ChatWallpaperTable>> getLiveData() {
    return live("SELECT * FROM chat_wallpaper_dao");
  }

  @Override
  public Object getData(final Continuation<? super List<ChatWallpaperTable>> $completion) {
    // A one-shot read: the statement is released right after this single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_wallpaper_dao", 0);
    // The cancellation signal stops the query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<ChatWallpaperTable>>() {
      @Override
      public List<ChatWallpaperTable> call() {
        try {
          return read(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<ChatWallpaperTable> getSelectedChatWallpaper() {
    // If no wallpaper is selected, the LiveData emits null. If several are selected, only the
    // first returned is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_wallpaper_dao WHERE isSelected = 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {TABLE}, false, new Callable<ChatWallpaperTable>() {
      @Override
      public ChatWallpaperTable call() {
        final List<ChatWallpaperTable> _rows = read(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO needs no type converters.
    return Collections.emptyList();
  }
}
