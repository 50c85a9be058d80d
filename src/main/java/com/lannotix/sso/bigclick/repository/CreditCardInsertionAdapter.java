/*
 * Writes CreditCardObject rows into saved_credit_card with INSERT OR REPLACE: createQuery supplies
 * nine placeholders, and bind fills them from one object's getters in column order. A row that
 * conflicts with an existing one replaces it instead of failing.
 */
package com.lannotix.sso.bigclick.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.sso.bigclick.model.CreditCardObject;

class CreditCardInsertionAdapter extends EntityInsertionAdapter<CreditCardObject> {
  public CreditCardInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an id of 0 binds NULL while an id of 7 binds 7.
    return "INSERT OR REPLACE INTO `saved_credit_card` (`cardBrand`,`customerID`,`embossName`,`expiryDate`,`lastUpdateTMS`,`maskPan`,`pan`,`virtualNo`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, CreditCardObject value) {
    // Indices 1 to 8 must follow the column order in createQuery. Each string getter that returns
    // null is bound as SQL NULL rather than passed to bindString.
    if (value.getCardBrand() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getCardBrand());
    }
    if (value.getCustomerID() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCustomerID());
    }
    if (value.getEmbossName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getEmbossName());
    }
    if (value.getExpiryDate() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getExpiryDate());
    }
    if (value.getLastUpdateTMS() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getLastUpdateTMS());
    }
    if (value.getMaskPan() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getMaskPan());
    }
    if (value.getPan() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPan());
    }
    if (value.getVirtualNo() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getVirtualNo());
    }
    // The id is bound as a number with no null branch; the query's nullif then maps 0 to NULL.
    stmt.bindLong(9, value.getId());
  }
}
