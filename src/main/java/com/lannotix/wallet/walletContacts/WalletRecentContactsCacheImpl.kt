/*
 * Stores recent wallet contacts by mapping clear, save, isCached and get onto
 * RecentWalletContactsDao. Each DAO call runs on the io scheduler once the returned Completable or
 * Single is subscribed.
 */
package com.lannotix.wallet.walletContacts

import com.lannotix.core.helper.LocalDataStore
import com.lannotix.data.wallet.RecentContactData
import com.lannotix.wallet.walletContacts.dao.RecentWalletContactsDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class WalletRecentContactsCacheImpl(private val dao: RecentWalletContactsDao) :
    LocalDataStore<List<RecentContactData>> {

    override fun clear(): Completable {
        return Completable.fromAction {
            dao.clearWalletContactsData()
        }.subscribeOn(Schedulers.io())
    }

    override fun save(element: List<RecentContactData>): Completable {
        return Completable.fromAction { dao.insertAll(element) }.subscribeOn(Schedulers.io())
    }

    /**
     * Loads every row just to test for emptiness, so an empty table yields false.
     */
    override fun isCached(): Single<Boolean> {
        return Single.fromCallable { dao.getAll().isNotEmpty() }.subscribeOn(Schedulers.io())
    }

    override fun get(): Single<List<RecentContactData>> {
        return Single.fromCallable(dao::getAll).subscribeOn(Schedulers.io())
    }

    /**
     * Exposes the DAO itself, which gives callers its LiveData query; this store's Single and
     * Completable methods do not offer that query.
     */
    val storage: RecentWalletContactsDao
        get() = dao
}
