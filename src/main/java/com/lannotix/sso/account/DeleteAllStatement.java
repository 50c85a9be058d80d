/*
 * Holds the DELETE that clearDeleteData runs through a reusable compiled statement; it removes
 * every account row because it has no WHERE clause.
 */
package com.lannotix.sso.account;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM account";
    return _query;
  }
}
