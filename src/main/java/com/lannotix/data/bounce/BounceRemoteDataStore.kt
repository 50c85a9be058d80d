/*
 * Contract for a remote source that fetches a result of type T for a parameter of type P.
 */
package com.lannotix.data.bounce

interface BounceRemoteDataStore<T, P> {
    fun fetch(param: P): T
}
