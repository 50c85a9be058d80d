/*
 * Remote source contract whose fetch turns parameters P into result T.
 */
package com.lannotix.data.promotions

interface PromotionsRemoteDataStore<T, P> {
    fun fetch(parameters: P): T
}
