/*
 * Exposes the remote promotions store that the factory is built with.
 */
package com.lannotix.data.promotions.source

import com.lannotix.data.promotions.PromotionsRemoteDataStore
import com.lannotix.data.promotions.model.PromotionsResponse
import com.lannotix.data.promotions.parameters.PromotionsParameters

import io.reactivex.Single

/**
 * The store is typed to take PromotionsParameters and yield a Single of PromotionsResponse.
 */
class PromotionsDataStoreFactory(val promotionsRemoteDataStore:
                                 PromotionsRemoteDataStore<Single<PromotionsResponse>, PromotionsParameters>)
