/*
 * Reusable Room statement that deletes every row of saved_credit_card; SharedSQLiteStatement
 * compiles the query once and hands the compiled statement out for reuse.
 */
package com.lannotix.sso.bigclick.repository;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CreditCardDeleteStatement extends SharedSQLiteStatement {
  public CreditCardDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM saved_credit_card";
  }
}
