/*
 * Supplies a reusable Room statement that sets timeStamp on every recentWalletContacts row
 * matching a receiverWalletId; the new value binds first, the id second.
 */
package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateRecentContactTimestampStatement extends SharedSQLiteStatement {
  public UpdateRecentContactTimestampStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "UPDATE recentWalletContacts SET timeStamp = ? WHERE receiverWalletId = ?";
    return query;
  }
}
