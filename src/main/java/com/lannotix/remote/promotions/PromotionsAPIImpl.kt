/*
 * Implements PromotionsRemoteDataStore by calling PromotionsAPIService, so callers fetch
 * promotions for a language as a Single.
 */
package com.lannotix.remote.promotions

import com.lannotix.data.promotions.PromotionsRemoteDataStore
import com.lannotix.data.promotions.model.PromotionsResponse
import com.lannotix.data.promotions.parameters.PromotionsParameters
import io.reactivex.Single

class PromotionsAPIImpl(private val service: PromotionsAPIService) :
    PromotionsRemoteDataStore<Single<PromotionsResponse>, PromotionsParameters> {
    /**
     * Only languageCode is read from parameters; it becomes the language path segment of the
     * request.
     */
    override fun fetch(parameters: PromotionsParameters): Single<PromotionsResponse> {
        return service.getPromotions(parameters.languageCode)
    }
}
