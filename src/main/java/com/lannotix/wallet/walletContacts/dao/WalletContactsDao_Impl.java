package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletContactsDao_Impl extends WalletContactsDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement clearStatement;

  public WalletContactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;

    new WalletContactInsertionAdapter(__db);
    this.clearStatement = new ClearWalletContactsStatement(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes every row of walletContacts inside one transaction.
  @Override
  public void clearWalletContactsData() {
    // Room throws if this runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, even when the delete fails.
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
