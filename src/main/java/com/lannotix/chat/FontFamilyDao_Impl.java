/*
 * Stores and reads FontFamily rows in the SQLite table font_family_dao through Room, keeping id,
 * name and the four style strings as text and the two Boolean flags as nullable integers. Every
 * write is a suspend call run on Room's transaction executor inside a database transaction, using
 * either the shared insertion adapter or the shared delete statement, both built once in the
 * constructor. Reads come in two forms: LiveData that reruns its query whenever Room's
 * invalidation tracker reports a change to the table, and a one-shot suspend query. The three
 * composite operations run the interface's default bodies inside withTransaction and pass this
 * instance as the DAO they act on.
 */
package com.lannotix.chat;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lannotix.chat.model.chat.FontFamily;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FontFamilyDao_Impl implements FontFamilyDao {
  /**
   * Database that every query and transaction runs against; its invalidation tracker also drives
   * the LiveData reads.
   */
  public final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE writer for FontFamily rows; FontFamilyDao_Impl$1 shows how each
   * field is bound.
   */
  public final EntityInsertionAdapter<FontFamily> __insertionAdapterOfFontFamily;

  /**
   * Shared DELETE statement; each use must acquire it first and release it afterward so later
   * callers can reuse the compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Both helpers are bound to the database passed in, so writes through them join that database's
   * transactions.
   */
  public FontFamilyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFontFamily = new FontFamilyDao_Impl$1(__db);
    this.__preparedStmtOfClearTable = new FontFamilyDao_Impl$2(__db);
  }

  @Override
  public Object insert(final List<FontFamily> item, final Continuation<? super Unit> arg1) {
    // Passing true asks Room to run the callable on its transaction executor, and the explicit
    // begin and end below wrap the whole list, so either every item is written or, on an
    // exception, none are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and executed in turn. An empty list writes nothing but still
          // commits an empty transaction.
          __insertionAdapterOfFontFamily.insert(item);
          // Only marking success before endTransaction makes the transaction commit. If insert
          // throws, this line is skipped and endTransaction rolls back every row written so far.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction so the outer finally releases it even
        // when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row. The returned count is ignored, so clearing an already empty table
            // simply succeeds.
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
    }, arg0);
  }

  @Override
  public Object clearThenInsert(final List<FontFamily> list, final Continuation<? super Unit> arg1) {
    // withTransaction makes the DAO's default clear-then-insert commit or roll back as one unit,
    // and it suspends rather than blocking the caller.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FontFamilyDao.DefaultImpls.clearThenInsert(FontFamilyDao_Impl.this, list, __cont), arg1);
  }

  /**
   * The callable returns an empty list rather than null for an empty table. It reruns on a
   * background query after each write that the tracker reports for font_family_dao.
   */
  @Override
  public LiveData<List<FontFamily>> getLiveData() {
    final String _sql = "SELECT * FROM font_family_dao";
    // No bind arguments. The same query object serves every recomputation and is handed back only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each rerun is not wrapped in a transaction; the table name array is what the
    // tracker watches for changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"font_family_dao"}, false, new Callable<List<FontFamily>>() {
      @Override
      public List<FontFamily> call() throws Exception {
        // false skips copying the result into an in-memory cursor before reading it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the column order of the table
          // does not matter, but a missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
          final int _cursorIndexOfRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
          final int _cursorIndexOfSemiBold = CursorUtil.getColumnIndexOrThrow(_cursor, "semiBold");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          // Sized from the row count so the list does not need to grow while it is filled.
          final List<FontFamily> _result = new ArrayList<FontFamily>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FontFamily _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBold;
            if (_cursor.isNull(_cursorIndexOfBold)) {
              _tmpBold = null;
            } else {
              _tmpBold = _cursor.getString(_cursorIndexOfBold);
            }
            final String _tmpMedium;
            if (_cursor.isNull(_cursorIndexOfMedium)) {
              _tmpMedium = null;
            } else {
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
            }
            final String _tmpRegular;
            if (_cursor.isNull(_cursorIndexOfRegular)) {
              _tmpRegular = null;
            } else {
              _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
            }
            final String _tmpSemiBold;
            if (_cursor.isNull(_cursorIndexOfSemiBold)) {
              _tmpSemiBold = null;
            } else {
              _tmpSemiBold = _cursor.getString(_cursorIndexOfSemiBold);
            }
            final Boolean _tmpIsSelected;
            // SQLite has no boolean type, so the flag is read as an int and any nonzero value
            // becomes true: a stored 1 or 2 gives true, 0 gives false, and NULL stays null instead
            // of defaulting to false.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp != 0;
            }
            final Boolean _tmpIsDownloaded;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            }
            if (_tmp_1 == null) {
              _tmpIsDownloaded = null;
            } else {
              _tmpIsDownloaded = _tmp_1 != 0;
            }
            // The argument order must match the FontFamily constructor: id, name, bold, medium,
            // regular, semiBold, isSelected, isDownloaded.
            _item = new FontFamily(_tmpId,_tmpName,_tmpBold,_tmpMedium,_tmpRegular,_tmpSemiBold,_tmpIsSelected,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run. The query object stays open because the same
          // callable runs again on the next invalidation.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<FontFamily> getSelectedFontFamily() {
    // Only rows with both flags stored as exactly 1 match, so a row holding NULL or 2 is skipped
    // here even though the read mapping would turn 2 into true. With several matches and no ORDER
    // BY, LIMIT 1 keeps whichever row SQLite returns first.
    final String _sql = "SELECT * FROM font_family_dao where isSelected = 1 AND isDownloaded = 1 LIMIT  1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"font_family_dao"}, false, new Callable<FontFamily>() {
      @Override
      public FontFamily call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
          final int _cursorIndexOfRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
          final int _cursorIndexOfSemiBold = CursorUtil.getColumnIndexOrThrow(_cursor, "semiBold");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final FontFamily _result;
          // At most one row is read. When nothing matches, the callable returns null and the
          // LiveData emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBold;
            if (_cursor.isNull(_cursorIndexOfBold)) {
              _tmpBold = null;
            } else {
              _tmpBold = _cursor.getString(_cursorIndexOfBold);
            }
            final String _tmpMedium;
            if (_cursor.isNull(_cursorIndexOfMedium)) {
              _tmpMedium = null;
            } else {
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
            }
            final String _tmpRegular;
            if (_cursor.isNull(_cursorIndexOfRegular)) {
              _tmpRegular = null;
            } else {
              _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
            }
            final String _tmpSemiBold;
            if (_cursor.isNull(_cursorIndexOfSemiBold)) {
              _tmpSemiBold = null;
            } else {
              _tmpSemiBold = _cursor.getString(_cursorIndexOfSemiBold);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp != 0;
            }
            final Boolean _tmpIsDownloaded;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            }
            if (_tmp_1 == null) {
              _tmpIsDownloaded = null;
            } else {
              _tmpIsDownloaded = _tmp_1 != 0;
            }
            _result = new FontFamily(_tmpId,_tmpName,_tmpBold,_tmpMedium,_tmpRegular,_tmpSemiBold,_tmpIsSelected,_tmpIsDownloaded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getData(final Continuation<? super List<FontFamily>> arg0) {
    final String _sql = "SELECT * FROM font_family_dao";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this one-shot read outside a transaction. The cancellation signal is handed to
    // Room's executor together with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FontFamily>>() {
      @Override
      @NonNull
      public List<FontFamily> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "bold");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
          final int _cursorIndexOfRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "regular");
          final int _cursorIndexOfSemiBold = CursorUtil.getColumnIndexOrThrow(_cursor, "semiBold");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final List<FontFamily> _result = new ArrayList<FontFamily>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FontFamily _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBold;
            if (_cursor.isNull(_cursorIndexOfBold)) {
              _tmpBold = null;
            } else {
              _tmpBold = _cursor.getString(_cursorIndexOfBold);
            }
            final String _tmpMedium;
            if (_cursor.isNull(_cursorIndexOfMedium)) {
              _tmpMedium = null;
            } else {
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
            }
            final String _tmpRegular;
            if (_cursor.isNull(_cursorIndexOfRegular)) {
              _tmpRegular = null;
            } else {
              _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
            }
            final String _tmpSemiBold;
            if (_cursor.isNull(_cursorIndexOfSemiBold)) {
              _tmpSemiBold = null;
            } else {
              _tmpSemiBold = _cursor.getString(_cursorIndexOfSemiBold);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp != 0;
            }
            final Boolean _tmpIsDownloaded;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            }
            if (_tmp_1 == null) {
              _tmpIsDownloaded = null;
            } else {
              _tmpIsDownloaded = _tmp_1 != 0;
            }
            _item = new FontFamily(_tmpId,_tmpName,_tmpBold,_tmpMedium,_tmpRegular,_tmpSemiBold,_tmpIsSelected,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, unlike the LiveData reads, so it goes back to the pool as
          // soon as the cursor is closed.
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * id and downloaded are captured by the lambda and passed on unchanged. __cont is the
   * continuation that withTransaction supplies for the transaction's scope.
   */
  @Override
  public Object updateDownloadFontStyle(final String id, final boolean downloaded, final Continuation<? super Unit> arg2) {
    // The update logic lives in FontFamilyDao's default body; it runs as one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FontFamilyDao.DefaultImpls.updateDownloadFontStyle(FontFamilyDao_Impl.this, id, downloaded, __cont), arg2);
  }

  /**
   * Only the id is forwarded. Which rows become selected or unselected is decided entirely by the
   * default body.
   */
  @Override
  public Object updateSelectedFontStyle(final String id, final Continuation<? super Unit> arg1) {
    // The default body in FontFamilyDao runs as one transaction, like clearThenInsert.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FontFamilyDao.DefaultImpls.updateSelectedFontStyle(FontFamilyDao_Impl.this, id, __cont), arg1);
  }

  /**
   * No type converters are needed because the Boolean columns are converted inline in the read and
   * bind code.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/**
 * Binds one FontFamily to the eight placeholders. Under OR REPLACE, a row that conflicts with an
 * existing key replaces it instead of failing the insert.
 */
class FontFamilyDao_Impl$1 extends EntityInsertionAdapter<FontFamily> {
  public FontFamilyDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `font_family_dao` (`id`,`name`,`bold`,`medium`,`regular`,`semiBold`,`isSelected`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement, FontFamily value) {
    // Placeholders are 1-based and follow the column list in createQuery. A null getter result
    // binds SQL NULL instead of calling bindString.
    if ((value.getId() == null)) {
      statement.bindNull(1);
    }
    else {
      statement.bindString(1, value.getId());
    }
    if ((value.getName() == null)) {
      statement.bindNull(2);
    }
    else {
      statement.bindString(2, value.getName());
    }
    if ((value.getBold() == null)) {
      statement.bindNull(3);
    }
    else {
      statement.bindString(3, value.getBold());
    }
    if ((value.getMedium() == null)) {
      statement.bindNull(4);
    }
    else {
      statement.bindString(4, value.getMedium());
    }
    if ((value.getRegular() == null)) {
      statement.bindNull(5);
    }
    else {
      statement.bindString(5, value.getRegular());
    }
    if ((value.getSemiBold() == null)) {
      statement.bindNull(6);
    }
    else {
      statement.bindString(6, value.getSemiBold());
    }
    // This is the inverse of the read mapping: true binds 1, false binds 0 and null binds NULL, so
    // a write followed by a read keeps all three states.
    final Integer _tmp = value.isSelected() == null ? null : (value.isSelected() ? 1 : 0);
    if ((_tmp == null)) {
      statement.bindNull(7);
    }
    else {
      statement.bindLong(7, _tmp);
    }
    final Integer _tmp_1 = value.isDownloaded() == null ? null : (value.isDownloaded() ? 1 : 0);
    if ((_tmp_1 == null)) {
      statement.bindNull(8);
    }
    else {
      statement.bindLong(8, _tmp_1);
    }
  }
}

/**
 * A DELETE with no parameters, compiled once and reused by clearTable through acquire and release.
 */
class FontFamilyDao_Impl$2 extends SharedSQLiteStatement {
  public FontFamilyDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    return "DELETE FROM font_family_dao";
  }
}
