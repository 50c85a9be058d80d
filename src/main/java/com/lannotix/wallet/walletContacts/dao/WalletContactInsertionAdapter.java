/*
 * Writes ContactData rows into walletContacts through Room, binding one entity's fields to the
 * seven placeholders of the insert in column order. Nullable text fields and isP2P bind SQL NULL
 * when absent.
 */
package com.lannotix.wallet.walletContacts.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.data.wallet.ContactData;

class WalletContactInsertionAdapter extends EntityInsertionAdapter<ContactData> {
  public WalletContactInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR IGNORE skips rows that break a constraint without failing the insert; nullif turns an id
    // of 0 into NULL.
    return "INSERT OR IGNORE INTO `walletContacts` (`name`,`phone`,`isP2P`,`type`,`receiverWalletId`,`walletName`,`walletContactsTableId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement, ContactData value) {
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
    // Stored as an integer: true binds 1, false binds 0, null binds NULL.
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
    // type and the id are bound with no null check, as longs.
    statement.bindLong(4, value.getType());
    if (value.getReceiverWalletId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getReceiverWalletId());
    }
    if (value.getWalletName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getWalletName());
    }
    statement.bindLong(7, value.getWalletContactsTableId());
  }
}
