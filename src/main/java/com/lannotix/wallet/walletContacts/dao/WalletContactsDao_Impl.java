/*
 * Gives Room-backed access to the walletContacts table: clears it, reads every row once or as
 * LiveData, and inserts lists of contacts. Each write checks it is not inside a suspending
 * transaction, then runs in its own transaction that commits only when setTransactionSuccessful is
 * reached, so a failure rolls back. The shared clear statement is released in finally, and getAll
 * closes its cursor and releases its query the same way. The LiveData reruns getAll whenever the
 * invalidation tracker sees walletContacts change.
 */
package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.lannotix.data.wallet.ContactData;
import java.util.ArrayList;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletContactsDao_Impl extends WalletContactsDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement clearStatement;

  private final WalletContactInsertionAdapter insertionAdapter;

  public WalletContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;

    this.insertionAdapter = new WalletContactInsertionAdapter(__db);
    this.clearStatement = new ClearWalletContactsStatement(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearWalletContactsData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = clearStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even if the delete throws, so the shared statement is returned for reuse.
      clearStatement.release(statement);
    }
  }

  @Override
  public LiveData<List<ContactData>> getWalletContactsLiveData() {
    // false means getAll is not wrapped in a transaction; it reruns after each invalidation of
    // walletContacts.
    return __db.getInvalidationTracker().createLiveData(new String[] {"walletContacts"}, false, this::getAll);
  }

  @Override
  public List<ContactData> getAll() {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM walletContacts", 0);
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ContactData> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // The isNull check keeps a NULL column as a null Boolean instead of reading it as false.
        final Boolean isP2P = cursor.isNull(2) ? null : cursor.getInt(2) != 0;
        // Columns in table order: name, phone, isP2P, type, receiverWalletId, walletName, id.
        final ContactData contact = new ContactData(cursor.getString(0), cursor.getString(1), isP2P,
            cursor.getInt(3), cursor.getString(4), cursor.getString(5));
        // The constructor takes six values, so the id from column 6 is set afterwards.
        contact.setWalletContactsTableId(cursor.getInt(6));
        result.add(contact);
      }
      return result;
    } finally {
      // Both run even when reading a row throws, so the cursor and pooled query are not leaked.
      cursor.close();
      query.release();
    }
  }

  @Override
  public void insertAll(final List<ContactData> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All contacts in the list commit together, or none do if one insert throws.
      insertionAdapter.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
