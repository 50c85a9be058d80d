/*
 * Holds the UPDATE that saveRecentStickers runs: placeholder 1 takes the converted sticker list,
 * and placeholder 2 selects the row by ssoId.
 */
package com.lannotix.sso.account;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateRecentStickersStatement extends SharedSQLiteStatement {
  public UpdateRecentStickersStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE account SET recentStickers = ? WHERE ssoId = ?";
    return _query;
  }
}
