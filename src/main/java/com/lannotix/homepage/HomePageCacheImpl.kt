/*
 * Serves the cached home page response from a DAO as RxJava streams, each doing its DAO call on an
 * IO thread once subscribed. Saving replaces whatever was stored.
 */
package com.lannotix.homepage

import com.lannotix.core.helper.LocalDataStore
import com.lannotix.homepage.dao.HomePageDao
import com.lannotix.homepage.model.HomePageResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class HomePageCacheImpl(private val dao: HomePageDao) : LocalDataStore<HomePageResponse> {

    override fun clear(): Completable {
        return Completable.fromAction(dao::clearHomePageData).subscribeOn(Schedulers.io())
    }

    override fun isCached(): Single<Boolean> {
        // Reports cached only when the DAO counts at least one entry, so zero means nothing is
        // stored.
        return Single.fromCallable { dao.getEntriesCount() > 0 }.subscribeOn(Schedulers.io())
    }

    override fun get(): Single<HomePageResponse> {
        return Single.fromCallable(dao::getHomePageData).subscribeOn(Schedulers.io())
    }

    override fun save(element: HomePageResponse): Completable {
        // The DAO's replace is a suspend function, so it is bridged into a Completable on the IO
        // dispatcher.
        return rxCompletable(Dispatchers.IO) { dao.clearThenInsert(element) }
    }
}
