/*
 * Holds the UPDATE that saveMemberTier runs: placeholder 1 takes the converted member tier, and
 * placeholder 2 matches the ssoId.
 */
package com.lannotix.sso.account;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateMemberTierStatement extends SharedSQLiteStatement {
  public UpdateMemberTierStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE account SET memberTier = ? WHERE ssoId = ?";
    return _query;
  }
}
