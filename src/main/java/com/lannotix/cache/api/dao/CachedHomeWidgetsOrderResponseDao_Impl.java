package com.lannotix.cache.api.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the homeWidgetsOrder table; the DAO declares no queries, so it holds only the database.
 */
public final class CachedHomeWidgetsOrderResponseDao_Impl extends CachedHomeWidgetsOrderResponseDao {
  private final RoomDatabase __db;

  public CachedHomeWidgetsOrderResponseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
