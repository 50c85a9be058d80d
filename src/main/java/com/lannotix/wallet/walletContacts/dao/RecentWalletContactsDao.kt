/*
 * Declares the Room queries for the recentWalletContacts table, and Room generates their
 * implementation. getAll, insertAll and clearWalletContactsData block, so the cache classes call
 * them on the io scheduler.
 */
package com.lannotix.wallet.walletContacts.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lannotix.data.wallet.RecentContactData

@Dao
abstract class RecentWalletContactsDao {

    @Query("Delete  from recentWalletContacts")
    abstract fun clearWalletContactsData()

    /** Every stored contact, refreshed whenever the table changes. */
    @get:Query("SELECT * FROM recentWalletContacts")
    abstract val recentWalletContactsLiveData: LiveData<List<RecentContactData>>

    @Query("SELECT * FROM recentWalletContacts")
    abstract fun getAll(): List<RecentContactData>

    /**
     * Room's default conflict strategy aborts, so a row whose key already exists makes the whole
     * call throw.
     */
    @Insert
    abstract fun insertAll(contacts: List<RecentContactData>)
}
