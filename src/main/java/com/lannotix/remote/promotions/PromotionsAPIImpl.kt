package com.lannotix.remote.promotions

import com.lannotix.data.promotions.PromotionsRemoteDataStore
import com.lannotix.data.promotions.model.PromotionsResponse
import com.lannotix.data.promotions.parameters.PromotionsParameters
import io.reactivex.Single

/**
 * Fetches the promotion widget for one language.
 */
class PromotionsAPIImpl(private val service: PromotionsAPIService) : PromotionsRemoteDataStore {
    override fun getPromotions(params: Any?): Single<PromotionsResponse> {
        // params must be a non-null PromotionsParameters; a null or another type throws before any
        // request is made.
        return service.getPromotions((params as PromotionsParameters).languageCode)
    }
}
