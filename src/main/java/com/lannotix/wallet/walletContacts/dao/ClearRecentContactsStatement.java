/*
 * Supplies a reusable Room statement that deletes every row of the recentWalletContacts table,
 * with no arguments to bind.
 */
package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearRecentContactsStatement extends SharedSQLiteStatement {
  public ClearRecentContactsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "DELETE FROM recentWalletContacts";
    return query;
  }
}
