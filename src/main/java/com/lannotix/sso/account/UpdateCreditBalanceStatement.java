/*
 * Holds the UPDATE that saveCredit runs: placeholder 1 takes the converted credit balance, and
 * placeholder 2 selects the row by ssoId.
 */
package com.lannotix.sso.account;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateCreditBalanceStatement extends SharedSQLiteStatement {
  public UpdateCreditBalanceStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE account SET creditBalance = ? WHERE ssoId = ?";
    return _query;
  }
}
