package com.lannotix.wallet.walletContacts.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class RecentWalletContactsDao {

    /**
     * Removes every row in RecentContactData, with no filter. On an empty table it does nothing.
     */
    @Query("Delete  from RecentContactData")
    abstract fun clearWalletContactsData()
}
