package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentWalletContactsDao_Impl extends RecentWalletContactsDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement clearStatement;

  public RecentWalletContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;

    new RecentContactInsertionAdapter(__db);
    this.clearStatement = new ClearRecentContactsStatement(__db);
    new UpdateRecentContactTimestampStatement(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes every row of recentWalletContacts inside one transaction.
  @Override
  public void clearWalletContactsData() {
    // Room throws if this runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is always released in the outer finally, even when the delete or the
    // transaction fails.
    final SupportSQLiteStatement statement = clearStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        // Without this, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      clearStatement.release(statement);
    }
  }
}
