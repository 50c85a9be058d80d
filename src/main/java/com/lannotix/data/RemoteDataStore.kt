package com.lannotix.data

import io.reactivex.Single

/**
 * Remote data store
 *
 */

interface RemoteDataStore<T, P> {

  /**
   * Fetches data from remote
   */
  fun fetch(params: P? = null): Single<T>

}
