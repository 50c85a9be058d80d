/*
 * Holds the UPDATE that saveMenu runs: placeholder 1 takes the converted menu text, and
 * placeholder 2 matches the row's ssoId.
 */
package com.lannotix.sso.account;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateMenuStatement extends SharedSQLiteStatement {
  public UpdateMenuStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE account SET menu = ? WHERE ssoId = ?";
    return _query;
  }
}
