/*
 * Keeps the home widget order response in a database through the DAO; each call is deferred to
 * subscription and runs on the io scheduler.
 */
package com.lannotix.cache.api

import com.lannotix.cache.api.dao.CachedHomeWidgetsOrderResponseDao
import com.lannotix.data.LocalDataStore
import com.lannotix.data.api.model.CachedHomeWidgetsOrderResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Stores homepage widget response in DB
 */
class HomeWidgetsOrderCacheImpl(private val dao: CachedHomeWidgetsOrderResponseDao) :
    LocalDataStore {

    override fun save(data: Any): Completable {
        // Any other argument type throws ClassCastException here, before a Completable is
        // returned.
        val response = data as CachedHomeWidgetsOrderResponse
        return Completable
                .fromAction { dao.insert(response) }
                .subscribeOn(Schedulers.io())
    }

    override fun load(): Single<CachedHomeWidgetsOrderResponse> {
        // Emits the first entry of dao.all; with no rows the indexing throws and the Single
        // errors.
        return Single
                .fromCallable { dao.all[0] }
                .subscribeOn(Schedulers.io())
    }

    override fun hasData(): Single<Boolean> {
        return Single
                .fromCallable { dao.count() > 0 }
                .subscribeOn(Schedulers.io())
    }
}
