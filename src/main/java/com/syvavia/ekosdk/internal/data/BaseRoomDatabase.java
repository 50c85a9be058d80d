/*
 * Builds a Room database once per caller-held reference. init returns the passed instance
 * unchanged when it is already set, logging an error, and otherwise builds a new one through
 * RoomUtil with a callback attached. Callers must store the result back into their own field.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.google.common.base.Preconditions;

import timber.log.Timber;

abstract class BaseRoomDatabase extends RoomDatabase {

  /**
   * A callback that overrides nothing, used when a caller supplies none.
   */
  private static final Callback NO_CALLBACK = new Callback() {
  };

  static synchronized <T extends BaseRoomDatabase> T init(
      Context context, Class<T> databaseClass, String name, T database) {
    return init(context, databaseClass, name, database, NO_CALLBACK);
  }

  static synchronized <T extends BaseRoomDatabase> T init(
      Context context, Class<T> databaseClass, String name, T database, Callback callback) {
    Context appContext = context.getApplicationContext();

    if (database == null) {
      Preconditions.checkNotNull(callback, "RoomDatabase.Callback is null");
      Builder<T> dbBuilder = RoomUtil.databaseBuilder(appContext, databaseClass, name);
      dbBuilder = dbBuilder.addCallback(callback);
      database = dbBuilder.build();

    } else {
      Timber.tag(databaseClass.getName())
          .e("Database is not null (%s). Called init multiple times?", database);
    }

    return database;
  }
}
