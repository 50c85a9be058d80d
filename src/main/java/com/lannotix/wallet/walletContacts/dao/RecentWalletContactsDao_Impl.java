/*
 * Gives Room-backed access to the recentWalletContacts table: clears it, reads all rows once or as
 * LiveData, and inserts lists of rows. Each write runs on the caller's thread in its own
 * transaction, which commits only if setTransactionSuccessful is reached, so a throwing insert or
 * delete rolls back. The shared clear statement is acquired and released in finally, and getAll
 * closes its cursor and releases its query the same way. The LiveData reruns getAll whenever the
 * invalidation tracker reports a change to the table.
 */
package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.lannotix.data.wallet.RecentContactData;
import java.util.ArrayList;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentWalletContactsDao_Impl extends RecentWalletContactsDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement clearStatement;

  private final RecentContactInsertionAdapter insertionAdapter;

  public RecentWalletContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;

    this.insertionAdapter = new RecentContactInsertionAdapter(__db);
    this.clearStatement = new ClearRecentContactsStatement(__db);
    new UpdateRecentContactTimestampStatement(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearWalletContactsData() {
    // Room throws here when called from inside a suspending transaction.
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
  public LiveData<List<RecentContactData>> getRecentWalletContactsLiveData() {
    // false means getAll is not wrapped in a transaction; it reruns after each invalidation of
    // recentWalletContacts.
    return __db.getInvalidationTracker().createLiveData(new String[] {"recentWalletContacts"}, false, this::getAll);
  }

  @Override
  public List<RecentContactData> getAll() {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recentWalletContacts", 0);
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list.
      final List<RecentContactData> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // The isNull check keeps a NULL column as a null Boolean instead of reading it as false.
        final Boolean isP2P = cursor.isNull(2) ? null : cursor.getInt(2) != 0;
        // Columns in table order: name, phone, isP2P, receiverWalletId, walletName, timestamp, id.
        result.add(new RecentContactData(cursor.getString(0), cursor.getString(1), isP2P,
            cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6)));
      }
      return result;
    } finally {
      // Both run even when reading a row throws, so the cursor and pooled query are not leaked.
      cursor.close();
      query.release();
    }
  }

  @Override
  public void insertAll(final List<RecentContactData> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With several contacts, all rows commit together or none do.
      insertionAdapter.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
