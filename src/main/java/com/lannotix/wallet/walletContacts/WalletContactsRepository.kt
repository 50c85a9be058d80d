package com.lannotix.wallet.walletContacts

import android.annotation.SuppressLint
import androidx.lifecycle.MediatorLiveData
import com.lannotix.core.helper.LocalDataStore
import com.lannotix.data.wallet.ContactData
import com.lannotix.data.wallet.RecentContactData
import com.lannotix.wallet.walletContacts.dao.RecentWalletContactsDao
import com.lannotix.wallet.walletContacts.dao.WalletContactsDao
import io.reactivex.Completable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("CheckResult")
class WalletContactsRepository(
    private val contactsDataStoreFactory: LocalDataStore<List<ContactData>>,
    private val recentContactsDataStoreFactory: LocalDataStore<List<RecentContactData>>,
) : KoinComponent {

    /**
     * Mirrors the DAO's contact list, so observers of the repository never touch the DAO directly.
     */
    val contactListLiveData: MediatorLiveData<List<ContactData>>

    val recentContactListLiveData: MediatorLiveData<List<RecentContactData>>

    init {
        // Koin resolves these lazily, on first access in the addSource calls below, so the DAOs
        // must be registered before this repository is built.
        val contactsLiveData by inject<WalletContactsDao>()
        val recentContactsLiveData by inject<RecentWalletContactsDao>()

        contactListLiveData = MediatorLiveData()
        recentContactListLiveData = MediatorLiveData()

        // Each emission is forwarded unchanged, null included. The source is only observed while
        // contactListLiveData itself has an active observer.
        contactListLiveData.addSource(contactsLiveData.walletContactsLiveData) {
            contactListLiveData.value = it
        }
        recentContactListLiveData.addSource(recentContactsLiveData.recentWalletContactsLiveData) {
            recentContactListLiveData.value = it
        }
    }

    /**
     * Clear the data stored in DB
     */
    fun clear(): Completable = contactsDataStoreFactory.clear()

    /**
     * Clear recent contacts
     */
    fun clearRecent(): Completable = recentContactsDataStoreFactory.clear()

    /**
     * Provide the status whether the table contains cached data or not
     * @return true if cached
     */
    val isCached: Boolean
        get() = contactsDataStoreFactory.isCached().blockingGet()

    /**
     * Perform save operation
     * @param t for database
     */
    fun save(t: List<ContactData>): Completable = contactsDataStoreFactory.save(t)

    /**
     * Perform save operation for recent transaction data
     * @param t for database
     */
    fun saveRecent(t: List<RecentContactData>): Completable {
        return clearRecent().andThen(recentContactsDataStoreFactory.save(t))

    }

}
