/*
 * Holds the UPDATE that saveLife runs: placeholder 1 takes the converted life profile, and
 * placeholder 2 selects the row by ssoId.
 */
package com.lannotix.sso.account;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateLifeProfileStatement extends SharedSQLiteStatement {
  public UpdateLifeProfileStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE account SET lifeProfile = ? WHERE ssoId = ?";
    return _query;
  }
}
