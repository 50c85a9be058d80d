/*
 * Stores and reads ContactsItem rows in the Room table contacts. The constructor builds two
 * reusable statement holders from the shared RoomDatabase: an insert-or-replace adapter that binds
 * every field of a ContactsItem, and a shared DELETE statement. insertContactsData and
 * clearContactsData each run one write inside their own transaction. getContactsLiveData wraps a
 * SELECT in LiveData that reruns whenever the invalidation tracker reports a change to contacts,
 * so the two writes drive its updates.
 */
package com.lannotix.chat.contacts.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.data.contacts.model.ContactsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactsDao_Impl extends ContactsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfContactsItem;

  public final SharedSQLiteStatement __preparedStmtOfClearContactsData;

  public ContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert; the adapter compiles the query from createQuery and
    // calls bind for each item.
    this.__insertionAdapterOfContactsItem = new EntityInsertionAdapter<ContactsItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE removes a row that breaks a key or unique constraint, so an existing
        // row is overwritten. nullif(?, 0) binds a contactsTableId of 0 as NULL, while any
        // other id is stored as given.
        return "INSERT OR REPLACE INTO `contacts` (`ssoUserId`,`phone`,`id`,`nickname`,`name`,`type`,`dateOfBirth`,`showBirthDate`,`isBirthdayToday`,`avatar`,`contactsTableId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds placeholders 1 to 11 in the column order of createQuery. Each nullable String goes
      // in as NULL or text, while type and contactsTableId are always bound as integers.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ContactsItem value) {
        if (value.getSsoUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSsoUserId());
        }
        if (value.getPhone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPhone());
        }
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
        if (value.getNickname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNickname());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        statement.bindLong(6, value.getType());
        if (value.getDateOfBirth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDateOfBirth());
        }
        // Nullable Booleans are stored as integers: true as 1, false as 0 and null as NULL. For
        // example, a showBirthDate of false binds 0 at placeholder 8.
        final Integer _tmp;
        _tmp = value.getShowBirthDate() == null ? null : (value.getShowBirthDate() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isBirthdayToday() == null ? null : (value.isBirthdayToday() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (value.getAvatar() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAvatar());
        }
        statement.bindLong(11, value.getContactsTableId());
      }
    };
    // One compiled DELETE is cached here; clearContactsData borrows it with acquire and hands it
    // back with release.
    this.__preparedStmtOfClearContactsData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM contacts";
        return _query;
      }
    };
  }

  @Override
  public void insertContactsData(final ContactsItem contacts) {
    // Fails if called while a suspending transaction is open on this thread, before any write
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactsItem.insert(contacts);
      // Only reached if the insert did not throw; otherwise endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearContactsData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared holder even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearContactsData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearContactsData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ContactsItem>> getContactsLiveData() {
    // DISTINCT compares only the seven selected columns. Since contactsTableId is the constant 0,
    // two rows that differ only in their table id come back once. dateOfBirth, showBirthDate,
    // isBirthdayToday and avatar are never read.
    final String _sql = "SELECT DISTINCT `ssoUserId`,`phone`,`name`,`id`,`nickname`,`type`,0 `contactsTableId` FROM contacts ORDER BY `name`";
    // The query has no arguments, hence 0 bind slots. The same statement object is reused by every
    // rerun of the callable below and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the contacts table means any insert or delete through this DAO makes the callable
    // run again; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<ContactsItem>>() {
      @Override
      public List<ContactsItem> call() throws Exception {
        // Columns are read by their position in the SELECT list: 0 ssoUserId, 1 phone, 2 name, 3
        // id, 4 nickname, 5 type, 6 contactsTableId. That is why name comes from index 2 even
        // though it is read after nickname.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<ContactsItem> _result = new ArrayList<ContactsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsItem _item;
            final String _tmpSsoUserId;
            if (_cursor.isNull(0)) {
              _tmpSsoUserId = null;
            } else {
              _tmpSsoUserId = _cursor.getString(0);
            }
            final String _tmpPhone;
            if (_cursor.isNull(1)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(1);
            }
            final String _tmpId;
            if (_cursor.isNull(3)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(3);
            }
            final String _tmpNickname;
            if (_cursor.isNull(4)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(4);
            }
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(5);
            // The four trailing constructor arguments are null because the query selects no
            // further columns.
            _item = new ContactsItem(_tmpSsoUserId,_tmpPhone,_tmpId,_tmpNickname,_tmpName,_tmpType,null,null,null,null);
            final int _tmpContactsTableId;
            // Always 0, taken from the constant in the SELECT, so items in this list never carry
            // their stored table id.
            _tmpContactsTableId = _cursor.getInt(6);
            _item.setContactsTableId(_tmpContactsTableId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every rerun, so it can only be released once the callable
      // itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every field above is bound and read directly, with Booleans
   * turned into 1 or 0 inline.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
