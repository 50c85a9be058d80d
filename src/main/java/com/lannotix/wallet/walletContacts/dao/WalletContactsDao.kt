/*
 * Declares the Room queries for the walletContacts table. The LiveData property runs its SELECT
 * again whenever the table changes, while getAll returns a one-time snapshot.
 */
package com.lannotix.wallet.walletContacts.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lannotix.data.wallet.ContactData

@Dao
abstract class WalletContactsDao {

    @Query("Delete  from walletContacts")
    abstract fun clearWalletContactsData()

    /** Every stored contact, refreshed whenever the table changes. */
    @get:Query("SELECT * FROM walletContacts")
    abstract val walletContactsLiveData: LiveData<List<ContactData>>

    @Query("SELECT * FROM walletContacts")
    abstract fun getAll(): List<ContactData>

    /**
     * With no conflict strategy given, Room aborts on a duplicate key; an empty list inserts
     * nothing.
     */
    @Insert
    abstract fun insertAll(contacts: List<ContactData>)
}
