package com.lannotix.settings;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SettingsDao_Impl implements SettingsDao {

  /**
   * Each statement helper is constructed against the same database passed in.
   */
  public SettingsDao_Impl(@NonNull final RoomDatabase database) {
    new SettingsDao_Impl$1(database);
    new SettingsDao_Impl$2(database);
    new SettingsDao_Impl$3(database);
    new SettingsDao_Impl$4(database);
    new SettingsDao_Impl$5(database);
  }

  /**
   * No type converters are needed, since all three columns are bound as plain strings or NULL.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
