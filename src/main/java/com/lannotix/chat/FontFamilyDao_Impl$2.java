package com.lannotix.chat;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FontFamilyDao_Impl$2 extends SharedSQLiteStatement {
  public FontFamilyDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    // There is no WHERE clause, so every row is removed.
    return "DELETE FROM font_family_dao";
  }
}
