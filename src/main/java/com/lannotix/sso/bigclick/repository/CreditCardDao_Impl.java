/*
 * Builds the saved-credit-card data access object by constructing an insert-or-replace adapter and
 * a delete-all statement on the given Room database.
 */
package com.lannotix.sso.bigclick.repository;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditCardDao_Impl extends CreditCardDao {
  public CreditCardDao_Impl(@NonNull RoomDatabase __db) {
    new CreditCardInsertionAdapter(__db);
    new CreditCardDeleteStatement(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converter classes are needed, so the list is empty.
    return Collections.emptyList();
  }
}
