/*
 * Supplies the shared Room builder settings: a database with no migration path is wiped and
 * recreated, and change notifications reach other instances on the same file.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class RoomUtil {

  private RoomUtil() {
  }

  public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context,
      Class<T> klass, String name) {
    RoomDatabase.Builder<T> dbBuilder = Room.databaseBuilder(context, klass, name)
        .fallbackToDestructiveMigration();

    dbBuilder.enableMultiInstanceInvalidation();

    return dbBuilder;
  }
}
