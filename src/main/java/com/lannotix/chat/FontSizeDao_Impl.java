/*
 * Keeps the chat font size choices in Room and exposes them as suspend calls and LiveData, with
 * every write inside a transaction. This class also owns package-level static helpers that bind
 * nullable text and integers and that read nullable text, integers and booleans by column name.
 * The theme and wallpaper DAOs call the same helpers, so changing them changes how all three
 * tables handle nulls. Changing the selected size and replacing the whole list run the interface's
 * default bodies inside one withTransaction.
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

import com.lannotix.chat.model.chat.FontSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the font_size_dao table that AirAsiaDatabase_Impl creates. Writes run in one
 * transaction; the LiveData reads query again whenever the table changes.
 */
public final class FontSizeDao_Impl implements FontSizeDao {
  /**
   * The table whose invalidation reruns the LiveData queries.
   */
  private static final String TABLE = "font_size_dao";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FontSize> __insertionAdapterOfFontSize;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public FontSizeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFontSize = new EntityInsertionAdapter<FontSize>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a clash with a stored row, for example on id, the new row replaces the old one.
        return "INSERT OR REPLACE INTO `font_size_dao` (`id`,`name`,`value`,`avatarSize`,`isSelected`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FontSize entity) {
        // id goes straight to bindString, so it must not be null. The other values may be null.
        statement.bindString(1, entity.getId());
        bindText(statement, 2, entity.getName());
        bindInt(statement, 3, entity.getValue());
        bindInt(statement, 4, entity.getAvatarSize());
        final Boolean selected = entity.isSelected();
        // The selected flag is stored as 1, 0 or NULL.
        bindInt(statement, 5, selected == null ? null : (selected ? 1 : 0));
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM font_size_dao";
      }
    };
  }

  /**
   * null binds SQL NULL; any other string is bound as text.
   */
  static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * A non-null value binds as an SQL integer through bindLong, so 14 binds 14. null binds NULL.
   */
  static void bindInt(final SupportSQLiteStatement statement, final int index, final Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /**
   * Looks the column up by name on every call, so it throws when the result lacks that column. A
   * NULL cell gives null.
   */
  static String text(final Cursor cursor, final String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  static Integer integer(final Cursor cursor, final String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    // The isNull check keeps NULL as null rather than reading it as a number.
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  static Boolean bool(final Cursor cursor, final String column) {
    final Integer value = integer(cursor, column);
    // Any nonzero integer reads as true: 1 gives true, 2 also gives true, and 0 gives false. NULL
    // stays null.
    return value == null ? null : value != 0;
  }

  /**
   * Reads every row of the bound statement and closes the cursor. The caller releases the
   * statement.
   */
  private List<FontSize> read(final RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<FontSize> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // value and avatarSize are read back as nullable Integers, matching how bind stores them.
        _result.add(new FontSize(text(_cursor, "id"), text(_cursor, "name"), integer(_cursor, "value"),
            integer(_cursor, "avatarSize"), bool(_cursor, "isSelected")));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private LiveData<List<FontSize>> live(final String sql) {
    // A query with no arguments, held by the LiveData so every rerun can use it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {TABLE}, false, new Callable<List<FontSize>>() {
      @Override
      public List<FontSize> call() {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        // Returned to the pool only when the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final List<FontSize> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The whole list is written in one transaction, so an error partway leaves none of its
        // rows written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFontSize.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<FontSize>> getLiveData() {
    return live("SELECT * FROM font_size_dao");
  }

  @Override
  public Object getData(final Continuation<? super List<FontSize>> $completion) {
    // A one-shot read, released in finally right after its single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM font_size_dao", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<FontSize>>() {
      @Override
      public List<FontSize> call() {
        try {
          return read(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<FontSize> getSelectedFontSize() {
    // If no size is selected, the LiveData emits null. If several are selected, the first returned
    // is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM font_size_dao WHERE isSelected = 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {TABLE}, false, new Callable<FontSize>() {
      @Override
      public FontSize call() {
        final List<FontSize> _rows = read(_statement);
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
        // Acquired before the transaction and released in the outer finally, even when the delete
        // throws.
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

  @Override
  public Object updateSelectedFontSize(final String fontSize, final Continuation<? super Unit> $completion) {
    // Runs the interface's default body for fontSize inside withTransaction, so the DAO calls it
    // makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FontSizeDao.DefaultImpls.updateSelectedFontSize(FontSizeDao_Impl.this, fontSize, __cont), $completion);
  }

  @Override
  public Object clearThenInsert(final List<FontSize> newList, final Continuation<? super Unit> $completion) {
    // Replaces the list through the default body inside one transaction, so its steps commit or
    // roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FontSizeDao.DefaultImpls.clearThenInsert(FontSizeDao_Impl.this, newList, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because no converters are needed; every column holds plain text or an integer.
    return Collections.emptyList();
  }
}
