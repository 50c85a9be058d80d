package com.lannotix.cache.tiles.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the tiles table; the DAO declares no queries, so it holds only the database.
 */
public final class CachedTilesDao_Impl extends CachedTilesDao {
  private final RoomDatabase __db;

  public CachedTilesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
