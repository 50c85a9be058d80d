package com.lannotix.core.helper

import io.reactivex.Completable
import io.reactivex.Single

/**
 * A local cache of one value of type T.
 */
interface LocalDataStore<T> {

    /** Emits true when the cache holds data. */
    fun isCached(): Single<Boolean>

    /** Emits the cached data. */
    fun get(): Single<T>

    /** Stores the element in the cache. */
    fun save(element: T): Completable

    /** Empties the cache. */
    fun clear(): Completable
}
