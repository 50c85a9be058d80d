package com.lannotix.core.helper

import io.reactivex.Single

/**
 * A local cache of one value of type T.
 */
interface LocalDataStore<T> {

    /** Emits true when the cache holds data. */
    fun isCached(): Single<Boolean>

    /** Emits the cached data. */
    fun get(): Single<T>
}
