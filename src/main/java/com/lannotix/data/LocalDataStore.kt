package com.lannotix.data

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Local data store
 *
 */

interface LocalDataStore<T> {

  /**
   * saves data to cache
   */
  fun save(element: T): Completable

  /**
   * Get data from local cache
   */
  fun load(): Single<T>

  /**
   * Check if local cache has existing items
   */
  fun hasData(): Single<Boolean>
}
