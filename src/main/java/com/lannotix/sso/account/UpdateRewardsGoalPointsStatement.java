/*
 * Holds the UPDATE that saveRewardsGoalPoints runs: placeholder 1 takes the converted goal
 * tracker, and placeholder 2 selects the row by ssoId.
 */
package com.lannotix.sso.account;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateRewardsGoalPointsStatement extends SharedSQLiteStatement {
  public UpdateRewardsGoalPointsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE account SET rewardsGoalPoints = ? WHERE ssoId = ?";
    return _query;
  }
}
