package com.lannotix.wallet.walletContacts.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class WalletContactsDao {

    /**
     * Removes every row in ContactData, with no filter. On an empty table it does nothing.
     */
    @Query("Delete  from ContactData")
    abstract fun clearWalletContactsData()
}
