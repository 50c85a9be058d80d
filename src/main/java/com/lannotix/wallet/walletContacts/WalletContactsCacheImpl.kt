/*
 * Stores wallet contacts through WalletContactsDao behind the LocalDataStore contract, wrapping
 * each DAO call in a deferred Completable or Single. Each call runs on the io scheduler only when
 * its result is subscribed, so nothing touches the database at call time.
 */
package com.lannotix.wallet.walletContacts

import com.lannotix.core.helper.LocalDataStore
import com.lannotix.data.wallet.ContactData
import com.lannotix.wallet.walletContacts.dao.WalletContactsDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class WalletContactsCacheImpl(private val dao: WalletContactsDao) :
    LocalDataStore<List<ContactData>> {

    override fun clear(): Completable {
        return Completable.fromAction {
            dao.clearWalletContactsData()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Adds rows without deleting existing ones; to replace the list, clear first.
     */
    override fun save(element: List<ContactData>): Completable {
        return Completable.fromAction { dao.insertAll(element) }.subscribeOn(Schedulers.io())
    }

    override fun isCached(): Single<Boolean> {
        return Single.fromCallable { dao.getAll().isNotEmpty() }.subscribeOn(Schedulers.io())
    }

    override fun get(): Single<List<ContactData>> {
        return Single.fromCallable(dao::getAll).subscribeOn(Schedulers.io())
    }
}
