/*
 * Wraps a LocalDataStore of HomePageResponse, exposing its cached value as a Single and its cache
 * check as a Boolean.
 */
package com.lannotix.homepage.source

import com.lannotix.core.helper.LocalDataStore
import com.lannotix.homepage.model.HomePageResponse

import io.reactivex.Single

class HomeDataStoreFactory(localDataStore: LocalDataStore<HomePageResponse>) {

    @JvmField
    val dataStore: LocalDataStore<HomePageResponse> = localDataStore

    fun getCachedData(): Single<HomePageResponse> = dataStore.get()

    /**
     * blockingGet stalls the calling thread until isCached emits.
     */
    fun isDataCached(): Boolean = dataStore.isCached().blockingGet()

}
