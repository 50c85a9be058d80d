/*
 * Writes RecentContactData rows into recentWalletContacts through Room: createQuery gives the
 * insert SQL and bind fills its seven placeholders from one entity, in column order. Nullable text
 * fields and the nullable Boolean isP2P bind SQL NULL when absent.
 */
package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.data.wallet.RecentContactData;

class RecentContactInsertionAdapter extends EntityInsertionAdapter<RecentContactData> {
  public RecentContactInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR IGNORE skips a row that would break a table constraint instead of failing the insert;
    // nullif turns an id of 0 into NULL.
    return "INSERT OR IGNORE INTO `recentWalletContacts` (`name`,`phone`,`isP2P`,`receiverWalletId`,`walletName`,`timestamp`,`walletRecentContactsTableId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
                      RecentContactData value) {
    if (value.getName() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getName());
    }
    if (value.getPhone() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getPhone());
    }
    // The Boolean is stored as an integer: true binds 1, false binds 0, null binds NULL.
    final Integer p2pFlag;
    if (value.isP2P() == null) {
      p2pFlag = null;
    } else {
      p2pFlag = value.isP2P() ? 1 : 0;
    }
    if (p2pFlag == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, p2pFlag);
    }
    if (value.getReceiverWalletId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getReceiverWalletId());
    }
    if (value.getWalletName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getWalletName());
    }
    if (value.getTimestamp() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getTimestamp());
    }
    // Bound without a null check; a value of 0 reaches the table as NULL through the nullif in the
    // query.
    statement.bindLong(7, value.getWalletRecentContactsTableId());
  }
}
